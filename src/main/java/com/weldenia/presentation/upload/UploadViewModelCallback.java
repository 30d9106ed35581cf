/*
 * Gives the upload view model a one-argument callback whose meaning depends on kind. Kind 0 fills
 * an emoji grid, and kinds 1 to 3 receive UploadProgress updates from the send-photo, text-note
 * and direct-upload coroutines. Any other kind handles a map of permission results.
 */
package com.weldenia.presentation.upload;

import com.weldenia.domain.model.UploadProgress;

import d0.v_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UploadViewModelCallback implements Function1 {
    // selects which call invoke() performs
    public final int kind;
    public final UploadViewModel model;

    public UploadViewModelCallback(UploadViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SendPhotoScreenKt$SendPhotoScreen$2$3.invoke$lambda$3$populateEmojiGrid(this.model, (v_2) obj);
            case 1:
                // Kinds 1, 2 and 3 all cast the argument to UploadProgress but route it to
                // different coroutine bodies, so kind must match the upload that registered the
                // callback.
                return UploadViewModel$sendPhoto$1.invokeSuspend$lambda$3(this.model, (UploadProgress) obj);
            case 2:
                return UploadViewModel$sendTextNote$1.invokeSuspend$lambda$1(this.model, (UploadProgress) obj);
            case 3:
                return UploadViewModel$uploadDirect$1.invokeSuspend$lambda$1(this.model, (UploadProgress) obj);
            default:
                return CameraScreenKt.onPermissionResults(this.model, (Map) obj);
        }
    }
}

/*
 * Turns one stored target into a no-argument action whose call depends on kind. The options are a
 * click, the end of a crop gesture, a progress fraction from an UploadProgress, or, for every
 * other kind, opening the gallery through a d.f_2 launcher.
 */
package com.weldenia.presentation.upload;

import com.weldenia.domain.model.UploadProgress;

import kotlin.jvm.functions.Function0;

import w0.U_2;

public final class UploadNullaryDispatcher implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final Object target;

    public UploadNullaryDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt$clickableNoRipple$1.onClick((Function0) this.target);
            case 1:
                return CropPhotoScreenKt$CropPhotoScreen$1$1.onGestureEnd((U_2) this.target);
            case 2:
                // The target must match the type each kind casts to. For example, kind 3 with an
                // UploadProgress target throws ClassCastException.
                return CameraScreenKt.progressFraction((UploadProgress) this.target);
            default:
                return CameraScreenKt.openGallery((d.f_2) this.target);
        }
    }
}

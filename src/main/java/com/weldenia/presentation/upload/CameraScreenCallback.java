/*
 * Routes one argument to a CameraScreenKt handler that also receives the stored view model and
 * callback. Kind 0 treats the argument as a camera result, and any other kind treats it as a
 * picked photo Uri.
 */
package com.weldenia.presentation.upload;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class CameraScreenCallback implements Function1 {
    // selects which call invoke() performs
    public final int kind;
    public final UploadViewModel model;
    public final Function1 callback;

    public CameraScreenCallback(UploadViewModel model, Function1 callback, int kind) {
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CameraScreenKt.onCameraResult(this.model, this.callback, (o4.k_2) obj);
            // A null argument passes the Uri cast unchanged, so null reaches onPhotoPicked as is.
            default:
                return CameraScreenKt.onPhotoPicked(this.model, this.callback, (Uri) obj);
        }
    }
}

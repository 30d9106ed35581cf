/*
 * Binds the upload view model to one of nine no-argument actions selected by kind. These cover
 * camera controls such as flash, zoom, lens flip and a walkie-talkie entry, plus send-screen
 * actions for friends, status and saving to the gallery.
 */
package com.weldenia.presentation.upload;

import kotlin.jvm.functions.Function0;

public final class UploadViewModelActionLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final UploadViewModel model;

    public UploadViewModelActionLambda(UploadViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // Function0
    public final Object invoke() {
        // Kinds 0 and 1 call lambdas nested in the camera and send screens, and kinds 2 to 7 are
        // the named actions.
        switch (this.kind) {
            case 0:
                return CameraScreenKt$CameraScreen$4$1.invoke$lambda$0(this.model);
            case 1:
                return SendPhotoScreenKt$SendPhotoScreen$2$3$2$1$1.invoke$lambda$0(this.model);
            case 2:
                return CameraScreenKt.toggleFlash(this.model);
            case 3:
                return CameraScreenKt.toggleZoom(this.model);
            case 4:
                return CameraScreenKt.flipCamera(this.model);
            case 5:
                return CameraScreenKt.openWalkieTalkie(this.model);
            case 6:
                return SendPhotoScreenKt.toggleAllFriends(this.model);
            case 7:
                return SendPhotoScreenKt.showStatusPicker(this.model);
            // Kind 8 and any value outside 0 to 7 saves the current photo.
            default:
                return SendPhotoScreenKt.saveCurrentPhotoToGallery(this.model);
        }
    }
}

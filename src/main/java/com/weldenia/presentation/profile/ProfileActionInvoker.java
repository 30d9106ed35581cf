/*
 * Packs two captured objects and a branch number so one callback class can stand for three
 * profile-screen actions; invoke() takes no arguments, casts the captured objects to the types the
 * chosen static handler expects and returns that handler's result.
 */
package com.weldenia.presentation.profile;

import w0.X_2;

/** Zero-argument callback that runs the lambda body selected by {@code branch}. */
public final class ProfileActionInvoker implements B4.a_2 {
    public final int branch;
    public final Object first;
    public final Object second;

    public ProfileActionInvoker(Object first, int branch, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return AvatarPickerBottomSheetKt$AvatarPickerBottomSheet$1.dismissAndPickFromGallery((B4.a_2) first, (B4.a_2) second);
            case 1:
                return AvatarPickerBottomSheetKt$AvatarPickerBottomSheet$1.dismissAndTakePhoto((B4.a_2) first, (B4.a_2) second);
            // Every branch value other than 0 or 1 reaches the logout handler, which needs first
            // to be a ProfileViewModel.
            default:
                return ProfileScreenKt$ProfileScreen$11.onLogoutConfirmed((ProfileViewModel) first, (X_2) second);
        }
    }
}

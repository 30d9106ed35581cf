/*
 * Pairs one target object with a branch number. The result is one no-argument callback type
 * covering four profile actions on a ProfileViewModel and a clearDraft action on a c_2 target.
 * invoke() casts the target to the type its branch expects.
 */
package com.weldenia.presentation.profile;

import B4.c_2;

/** Zero-argument callback on a single target; {@code branch} selects the action. */
public final class ProfileViewModelAction implements B4.a_2 {
    public final int branch;
    public final Object target;

    public ProfileViewModelAction(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return ProfileScreenKt$ProfileScreen$3$1$1$1.onUsernameClick((ProfileViewModel) target);
            case 1:
                return ProfileScreenKt$ProfileScreen$3$1$1$3$1.onHelpClick((ProfileViewModel) target);
            case 2:
                return ProfileScreenKt$ProfileScreen$3$1$1$4$1.openPrivacyInfo((ProfileViewModel) target);
            case 3:
                return ProfileScreenKt$ProfileScreen$3$1$1$4$1.openTermsInfo((ProfileViewModel) target);
            // Branches 0 to 3 need a ProfileViewModel target, while branch 4 and every other value
            // cast the target to c_2 instead; a mismatch throws ClassCastException when invoked.
            default:
                return ChangeUsernameDialogKt$ChangeUsernameDialog$4$1$1.clearDraft((c_2) target);
        }
    }
}

/*
 * Wraps one X_2 value with a branch number so one no-argument callback type can trigger five
 * different profile-screen handlers, each receiving that same captured value.
 */
package com.weldenia.presentation.profile;

import w0.X_2;

/** Zero-argument callback on a single state holder; {@code branch} selects the action. */
public final class ProfileScreenSupplier implements B4.a_2 {
    public final int branch;
    public final X_2 state;

    public ProfileScreenSupplier(X_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return ProfileScreenKt$ProfileScreen$12.onLogoutDismissed(state);
            case 1:
                return ProfileScreenKt$ProfileScreen$3$1$1$1.onAvatarClick(state);
            case 2:
                return ProfileScreenKt$ProfileScreen$3$1$1$7$1.showLogoutDialog(state);
            case 3:
                return ProfileScreenKt.dismissPrompt(state);
            // Branch 4 and every value outside 0 to 3 land here, so no branch number is rejected
            // by the switch itself.
            default:
                return ProfileScreenKt.dismissAvatarSheet(state);
        }
    }
}

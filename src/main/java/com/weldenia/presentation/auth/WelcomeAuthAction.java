/*
 * Runs one no-argument action chosen by kind. Kinds 0 and 1 start a Google sign-in step on the
 * stored WelcomeAuthViewModel with the stored Activity. Any other kind hands the stored
 * SocialAccountOption to the c_2 held in target.
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.c_2;

import android.app.Activity;

import com.weldenia.core.auth.SocialAccountOption;

public final class WelcomeAuthAction implements a_2 {
    public final Object argument;
    public final Object target;
    public final int kind;

    /**
     * What target and argument hold depends on kind, and their types are not checked until invoke
     * casts them.
     */
    public WelcomeAuthAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return WelcomeAuthScreenKt.requestGoogleSignIn((WelcomeAuthViewModel) target, (Activity) argument);
            case 1:
                return WelcomeAuthScreenKt.onGoogleSignInRequested((WelcomeAuthViewModel) target, (Activity) argument);
            default:
                return SocialAccountPickerSheetKt$SocialAccountPickerSheet$1.invokeAccountSelection((c_2) target, (SocialAccountOption) argument);
        }
    }
}

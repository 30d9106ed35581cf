/*
 * Forwards a stored flags value, the cast first argument and the unboxed second argument to one of
 * three render calls chosen by kind. Kind 0 goes to the auth phone preview, kind 1 to the nav host
 * update, and any other value to the home screen.
 */
package com.weldenia.presentation.auth;

import B4.e_2;

import com.weldenia.presentation.home.HomeScreenKt;
import com.weldenia.presentation.navigation.WeldeniaNavHostKt;

import w0.m_2;

public final class NavContentLambda implements e_2 {
    public final int flags;
    public final int kind;

    public NavContentLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                m_2 consumer = (m_2) composerArg;
                return WelcomeAuthScreenKt.renderAuthPhonePreview(flags, consumer, ((Integer) changedArg).intValue());
            case 1:
                m_2 navHostComposer = (m_2) composerArg;
                return WeldeniaNavHostKt.weldeniaNavHostUpdate(flags, navHostComposer, ((Integer) changedArg).intValue());
            // Negative kinds also land here, since only 0 and 1 are matched.
            default:
                m_2 homeComposer = (m_2) composerArg;
                return HomeScreenKt.invokeHomeScreen(flags, homeComposer, ((Integer) changedArg).intValue());
        }
    }
}

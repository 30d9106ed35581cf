/*
 * Sends a clicked link of type l_2 to the terms handler when kind is 0, and to the privacy handler
 * for any other kind, passing the stored action along.
 */
package com.weldenia.presentation.auth;

import B4.a_2;

import q1.l_2;

public final class AuthResultHandler {
    public final a_2 action;
    public final int kind;

    public AuthResultHandler(a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final void run(l_2 link) {
        switch (kind) {
            case 0:
                WelcomeAuthScreenKt.onTermsLinkClicked(action, link);
                return;
            default:
                WelcomeAuthScreenKt.onPrivacyLinkClicked(action, link);
                return;
        }
    }
}

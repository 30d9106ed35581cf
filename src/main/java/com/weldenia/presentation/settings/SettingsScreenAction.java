/*
 * Binds one state holder to a no-argument action for the settings and account-security screens.
 * The kind picks which of five static handlers receives that state when invoke() runs.
 */
package com.weldenia.presentation.settings;

import B4.a_2;

import w0.X_2;

public final class SettingsScreenAction implements a_2 {
    // Selects which handler invoke() forwards to.
    public final int kind;
    public final X_2 state;

    public SettingsScreenAction(X_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountSecurityScreenKt$AccountSecurityScreen$1$1.invoke$showDeleteDialog(this.state);
            case 1:
                return AccountSecurityScreenKt$AccountSecurityScreen$4.invoke$dismissDeleteDialog(this.state);
            case 2:
                return SettingsScreenKt$SettingsScreen$1$1$1$4.invoke$lambda$1$lambda$0$openLanguageDialog(this.state);
            case 3:
                return AccountSecurityScreenKt.deleteDialog$lambda$13(this.state);
            // Any kind outside 0 to 3 lands here, so a mistyped kind runs this handler instead of
            // failing.
            default:
                return SettingsScreenKt.SettingsScreen$lambda$24$lambda$19(this.state);
        }
    }
}

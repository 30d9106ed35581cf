/*
 * Keeps two callbacks and a flags value and, on invoke, forwards them with the cast first argument
 * and the unboxed second argument to one of five render calls chosen by kind. Every target takes
 * the same argument shape, with onAction first and onDismiss second, so only kind differs between
 * uses.
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.e_2;

import com.weldenia.presentation.editor.EditorPanelsKt;
import com.weldenia.presentation.settings.AccountSecurityScreenKt;

import w0.m_2;

public final class AuthContentLambda implements e_2 {
    public final a_2 onDismiss;
    public final int flags;
    public final a_2 onAction;
    public final int kind;

    public AuthContentLambda(a_2 onAction, a_2 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts run before the switch, so a wrong first argument type or a null second
        // argument fails whatever kind is set.
        int kind = this.kind;
        m_2 consumer = (m_2) composerArg;
        int change = ((Integer) changedArg).intValue();

        switch (kind) {
            case 0:
                return WelcomeAuthScreenKt.renderAuthLegalText(onAction, onDismiss, flags, consumer, change);
            case 1:
                return EditorPanelsKt.invokeEditorExitDialog(onAction, onDismiss, flags, consumer, change);
            case 2:
                return EditorPanelsKt.invokeEditorBottomActions(onAction, onDismiss, flags, consumer, change);
            case 3:
                return EditorPanelsKt.invokeCropControlsPanel(onAction, onDismiss, flags, consumer, change);
            // Any kind outside 0 to 3 reaches the account security screen.
            default:
                return AccountSecurityScreenKt.recomposeAccountSecurityScreen(onAction, onDismiss, flags, consumer, change);
        }
    }
}

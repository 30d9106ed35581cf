/*
 * Holds the arguments of one of three composables so they can be called again with a composer and
 * a force value. The two username-dialog restarts share the first constructor and differ only by
 * mode, while the second constructor fixes mode 2 for the auth form scaffold. invoke() unboxes the
 * force value, casts the stored fields back to the handler's parameter types and forwards
 * changedFlags unchanged.
 */
package com.weldenia.presentation.profile;

import com.weldenia.presentation.auth.AuthScreensKt;

import o4.c_2;

import w0.m_2;

/** Two-argument composable restart callback; {@code mode} selects which composable is re-run. */
public final class ProfileDialogLambda implements B4.e_2 {
    public final int mode;
    public final Object primary;
    public final B4.a_2 action;
    public final c_2 handler;
    public final Object secondary;
    public final int changedFlags;

    /**
     * Callers must pass mode 0 or 1 here; any other value reaches the default branch, which reads
     * primary and secondary as Strings and the handler as B4.e_2.
     */
    public ProfileDialogLambda(UsernameEditState state, B4.a_2 action, B4.c_2 handler, B4.a_2 confirm, int changedFlags, int mode) {
        this.mode = mode;
        this.primary = state;
        this.action = action;
        this.handler = handler;
        this.secondary = confirm;
        this.changedFlags = changedFlags;
    }

    /**
     * Always selects mode 2; the handler given here is the content callback that the default
     * branch casts back to B4.e_2.
     */
    public ProfileDialogLambda(String primary, String secondary, B4.a_2 action, B4.e_2 handler, int changedFlags) {
        this.mode = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object forceValue) {
        switch (mode) {
            case 0:
                {
                    m_2 composer = (m_2) composerValue;
                    // forceValue must be a non-null Integer: null throws NullPointerException on
                    // unboxing, and any other type throws ClassCastException.
                    int force = (Integer) forceValue;
                    B4.a_2 confirm = (B4.a_2) secondary;
                    int changed = changedFlags;
                    return ChangeUsernameDialogKt.restartChangeUsernameDialog((UsernameEditState) primary, action, (B4.c_2) handler, confirm, changed, composer, force);
                }
            case 1:
                {
                    m_2 composer = (m_2) composerValue;
                    int force = (Integer) forceValue;
                    B4.a_2 confirm = (B4.a_2) secondary;
                    int changed = changedFlags;
                    return ChangeUsernameDialogKt.restartChangeUsernameDialogContent((UsernameEditState) primary, action, (B4.c_2) handler, confirm, changed, composer, force);
                }
            // Serves mode 2 and every other mode value outside 0 and 1; primary and secondary are
            // passed in that order as the scaffold's two String arguments.
            default:
                {
                    m_2 composer = (m_2) composerValue;
                    int force = (Integer) forceValue;
                    B4.e_2 content = (B4.e_2) handler;
                    int changed = changedFlags;
                    return AuthScreensKt.authFormScaffoldRestart((String) primary, (String) secondary, action, content, changed, composer, force);
                }
        }
    }
}

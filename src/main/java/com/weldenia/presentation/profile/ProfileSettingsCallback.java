/*
 * Stores six captured values in generic fields whose meaning depends on which constructor ran. One
 * branch forwards a Map result to the profile screen's permission handler; the other fills a
 * settings list through SettingsScreenKt.buildSettingsItems. The constructor, not the caller, sets
 * the branch, so the casts in invoke() match the types each constructor stored.
 */
package com.weldenia.presentation.profile;

import B4.c_2;

import android.content.Context;

import c0.r_2;

import com.weldenia.presentation.settings.SettingsScreenKt;
import com.weldenia.presentation.settings.SettingsViewModel;

import java.util.Map;

import w0.X_2;

/** One-argument callback that runs the lambda body selected by {@code branch}. */
public final class ProfileSettingsCallback implements c_2 {
    public final int branch;
    public final Object first;
    public final Object second;
    public final X_2 firstState;
    public final Object third;
    public final X_2 secondState;
    public final Object last;

    /**
     * Settings form: sets branch 1, which invoke() handles in its default case; the three B4.a_2
     * callbacks sit in first, third and last.
     */
    public ProfileSettingsCallback(B4.a_2 first, SettingsViewModel second, X_2 firstState, B4.a_2 third, X_2 secondState, B4.a_2 last) {
        this.branch = 1;
        this.first = first;
        this.second = second;
        this.firstState = firstState;
        this.third = third;
        this.secondState = secondState;
        this.last = last;
    }

    /**
     * Permission form: the two d.f_2 values go into second and third, and the third X_2 is kept in
     * the untyped last field, which invoke() casts back to X_2.
     */
    public ProfileSettingsCallback(Context context, d.f_2 firstLauncher, d.f_2 secondLauncher, X_2 firstState, X_2 secondState, X_2 thirdState) {
        this.branch = 0;
        this.first = context;
        this.second = firstLauncher;
        this.third = secondLauncher;
        this.firstState = firstState;
        this.secondState = secondState;
        this.last = thirdState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                // The argument must be a Map; it is passed last to onPermissionsResult, after the
                // context, both d.f_2 values and the three X_2 values in constructor order.
                Map results = (Map) obj;
                X_2 pendingState = firstState;
                X_2 otherState = secondState;
                return ProfileScreenKt.onPermissionsResult((Context) first, (d.f_2) second, (d.f_2) third, pendingState, otherState, (X_2) last, results);
            // Here obj must be an r_2, passed as the final argument after the six captured values.
            default:
                r_2 scope = (r_2) obj;
                B4.a_2 callback = (B4.a_2) third;
                X_2 itemState = secondState;
                return SettingsScreenKt.buildSettingsItems((B4.a_2) first, (SettingsViewModel) second, firstState, callback, itemState, (B4.a_2) last, scope);
        }
    }
}

/*
 * Serves four no-argument callbacks, one per branch: a camera-permission click on the profile
 * screen and three widget-screen actions. Three constructors set the branch, and invoke() casts
 * the untyped fields back to what that branch's static handler needs. The same field holds
 * different types across branches, so the constructor that set the branch also fixes how its
 * fields are read.
 */
package com.weldenia.presentation.profile;

import android.content.Context;

import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetsViewModel;

import java.util.List;

import w0.V_2;
import w0.X_2;

/** Zero-argument callback that runs the lambda body selected by {@code branch}. */
public final class ProfileWidgetsLambda implements B4.a_2 {
    public final int branch;
    public final Object first;
    public final Object second;
    public final X_2 firstState;
    public final X_2 secondState;
    public final Object third;

    /**
     * Fixes branch 1; the third X_2 goes into the untyped third field and is passed last to
     * pinWidgetAndClose.
     */
    public ProfileWidgetsLambda(WidgetsViewModel viewModel, B4.a_2 callback, X_2 firstState, X_2 secondState, X_2 thirdState) {
        this.branch = 1;
        this.first = viewModel;
        this.second = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.third = thirdState;
    }

    /**
     * The only constructor that leaves the branch to the caller, since the other two fix branches
     * 1 and 2; the objects given must match the casts of the chosen branch.
     */
    public ProfileWidgetsLambda(Object first, Object second, Object third, X_2 firstState, X_2 secondState, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Fixes branch 2 and swaps the usual state slots: stepState, a V_2, is stored in secondState
     * and cast back to V_2 in invoke(), while state goes into firstState.
     */
    public ProfileWidgetsLambda(List items, WidgetsViewModel viewModel, B4.a_2 callback, V_2 stepState, X_2 state) {
        this.branch = 2;
        this.first = items;
        this.second = viewModel;
        this.third = callback;
        this.secondState = stepState;
        this.firstState = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                d.f_2 launcher = (d.f_2) second;
                d.f_2 launcher2 = (d.f_2) third;
                return ProfileScreenKt.onCameraPermissionClick((Context) first, launcher, launcher2, firstState, secondState);
            case 1:
                B4.a_2 callback = (B4.a_2) second;
                X_2 state = firstState;
                return WidgetScreensKt.pinWidgetAndClose((WidgetsViewModel) first, callback, state, secondState, (X_2) third);
            case 2:
                return WidgetScreensKt.advanceHelpStep((List) first, (WidgetsViewModel) second, (B4.a_2) third, (V_2) secondState, firstState);
            // Branch 3 and every other value land here; second must then be a String, and third is
            // the callback passed on as onDone.
            default:
                String value = (String) second;
                B4.a_2 onDone = (B4.a_2) third;
                return WidgetScreensKt.applyManageSettings((WidgetsViewModel) first, value, onDone, firstState, secondState);
        }
    }
}

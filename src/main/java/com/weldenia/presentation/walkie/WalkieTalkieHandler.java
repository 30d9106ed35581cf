/*
 * Wraps a WalkieTalkieViewModel in a one-argument c_2 callback whose caseIndex picks the target: 0
 * passes a Boolean to the mic permission handler, 1 passes an F_2 to the lifecycle observer, and
 * any other value passes a String to updatePlayingLog.
 */
package com.weldenia.presentation.walkie;

import B4.c_2;

import w0.F_2;

public final /* synthetic */ class WalkieTalkieHandler implements c_2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ WalkieTalkieViewModel actions;

    public /* synthetic */ WalkieTalkieHandler(WalkieTalkieViewModel walkieTalkieViewModel, int i) {
        this.caseIndex = i;
        this.actions = walkieTalkieViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing means a null argument throws NullPointerException here.
                return WalkieTalkieScreenKt.handleMicPermissionResult(this.actions, ((Boolean) obj).booleanValue());
            case 1:
                return WalkieTalkieScreenKt.observeViewModelLifecycle(this.actions, (F_2) obj);
            default:
                return WalkieTalkieViewModel.updatePlayingLog(this.actions, (String) obj);
        }
    }
}

/*
 * Adapts one captured X_2 value into a one-argument c_2 callback. caseIndex 0 and 2 forward a
 * String to setManageSize and setSelectedSize, while 1 and the default forward a Friend to the
 * manage or add selection toggles.
 */
package com.weldenia.presentation.widgets;

import B4.c_2;

import com.weldenia.domain.model.Friend;

import w0.X_2;

public final /* synthetic */ class WidgetScreensLambda implements c_2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ X_2 actions;

    public /* synthetic */ WidgetScreensLambda(X_2 widgetScreenState, int i) {
        this.caseIndex = i;
        this.actions = widgetScreenState;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return WidgetScreensKt.setManageSize(this.actions, (String) obj);
            case 1:
                return WidgetScreensKt.toggleManageFriendSelection(this.actions, (Friend) obj);
            case 2:
                return WidgetScreensKt.setSelectedSize(this.actions, (String) obj);
            // Any index other than 0, 1 or 2 lands here, so the argument must be a Friend or the
            // cast fails.
            default:
                return WidgetScreensKt.toggleAddFriendSelection(this.actions, (Friend) obj);
        }
    }
}

/*
 * Wraps a captured list and an X_2 value into a zero-argument a_2 callback. caseIndex 0 passes
 * both to selectAllManageFriends, and any other value passes them to selectAllAddFriends.
 */
package com.weldenia.presentation.widgets;

import B4.a_2;

import java.util.List;

import w0.X_2;

public final /* synthetic */ class WidgetScreensSupplier implements a_2 {
    public final /* synthetic */ int caseIndex;
    /**
     * The same list reference is passed on each invoke, so changes made to that list after
     * construction are seen by later calls.
     */
    public final /* synthetic */ List actions;
    public final /* synthetic */ X_2 Active;

    public /* synthetic */ WidgetScreensSupplier(List list, X_2 widgetScreenState, int i) {
        this.caseIndex = i;
        this.actions = list;
        this.Active = widgetScreenState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return WidgetScreensKt.selectAllManageFriends(this.actions, this.Active);
            default:
                return WidgetScreensKt.selectAllAddFriends(this.actions, this.Active);
        }
    }
}

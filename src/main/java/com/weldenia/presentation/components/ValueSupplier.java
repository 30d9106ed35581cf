/*
 * Returns a value chosen by kind from a no-argument invoke. Kinds 0 to 5 return the result of a
 * fixed static call, such as the default palette. Kind 6 builds a new x_2 on every call, and any
 * other kind returns null.
 */
package com.weldenia.presentation.components;

import B4.a_2;

import W4.x_2;

import com.weldenia.presentation.theme.WeldeniaColorsKt;
import com.weldenia.widget.WidgetActionsActivityKt;

public final class ValueSupplier implements a_2 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CommonComponentsKt.emptyShareOverlayAction();
            case 1:
                return WeldeniaComponentsKt.inviteCodeCardFirstNoOp();
            case 2:
                return WeldeniaComponentsKt.inviteCodeCardSecondNoOp();
            case 3:
                return WeldeniaColorsKt.defaultPalette();
            case 4:
                return WidgetActionsActivityKt.emptyWidgetAction();
            case 5:
                return WidgetActionsActivityKt.widgetActionsDefault();
            case 6:
                return new x_2();
            // Kinds above 6 or below 0 yield null, so callers using them must handle a null
            // result.
            default:
                return null;
        }
    }
}

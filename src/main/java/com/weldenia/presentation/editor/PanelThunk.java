/*
 * Turns one Function1 action into a no-argument callback that selects brightness, saturation or
 * warmth through EditorPanelsKt, with variant 0, 1 or any other value choosing among them.
 */
package com.weldenia.presentation.editor;

import B4.Function0;

import B4.Function1;

public final class PanelThunk implements Function0 {

    public final int variant;
    public final Function1 action;

    public PanelThunk(Function1 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return EditorPanelsKt.selectBrightness(this.action);
            case 1:
                return EditorPanelsKt.selectSaturation(this.action);
            default:
                return EditorPanelsKt.selectWarmth(this.action);
        }
    }
}

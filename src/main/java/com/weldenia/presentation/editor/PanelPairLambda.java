/*
 * Turns a Composer and an int into a call to EditorPanelsKt.restartToolButton or
 * restartIconToggle, reusing the state, selection flag, click action and changed value captured at
 * construction. The variant picks the target, so one class serves both buttons.
 */
package com.weldenia.presentation.editor;

import B4.Function0;
import B4.Function2;

import V0.f_2;

import w0.Composer;

public final class PanelPairLambda implements Function2 {
    public final int variant;
    public final boolean selected;
    public final f_2 state;
    public final int changed;
    public final Function0 onClick;

    /**
     * The changed value is stored as given and handed back on each invoke, so each call sees the
     * value captured when this object was built.
     */
    public PanelPairLambda(f_2 state, boolean selected, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                result = EditorPanelsKt.restartToolButton(this.state, this.selected, this.onClick, this.changed, composer, intValue);
                return result;
            // Variant 0 goes to the tool button; any other variant goes to the icon toggle.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                result = EditorPanelsKt.restartIconToggle(this.state, this.selected, this.onClick, this.changed, composer2, intValue2);
                return result;
        }
    }


}

/*
 * Pairs an int with one target and, on invoke, picks a call by kind. Kinds 0 and 1 pass the int
 * and a V_2 target to CameraSubScreensKt, and any other kind passes the target as a Function1 to
 * EditorPanelsKt.onOptionSelected.
 */
package com.weldenia.presentation.upload;

import com.weldenia.presentation.editor.EditorPanelsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import w0.V_2;

public final class CameraSubScreenLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * This constructor fixes kind at 2, so it always takes the onOptionSelected branch, which
     * matches the Function1 it stores.
     */
    public CameraSubScreenLambda(Function1 callback, int value) {
        this.kind = 2;
        this.target = callback;
        this.value = value;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt.selectIndex(this.value, (V_2) this.target);
            case 1:
                return CameraSubScreensKt.setSelectedIndex(this.value, (V_2) this.target);
            default:
                return EditorPanelsKt.onOptionSelected((Function1) this.target, this.value);
        }
    }

    /**
     * Meant for kinds 0 and 1. Passing any other kind with a V_2 makes invoke cast the target to
     * Function1, which throws.
     */
    public CameraSubScreenLambda(int value, V_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = state;
    }
}

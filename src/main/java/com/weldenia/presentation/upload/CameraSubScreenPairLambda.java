/*
 * Keeps two v_2 values and, on invoke, passes both in the same order to
 * CameraSubScreensKt.undoStroke when kind is 0, or to redoStroke for every other kind.
 */
package com.weldenia.presentation.upload;

import G0.v_2;

import kotlin.jvm.functions.Function0;

public final class CameraSubScreenPairLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final v_2 first;
    public final v_2 second;

    public CameraSubScreenPairLambda(v_2 first, v_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt.undoStroke(this.first, this.second);
            // Any kind except 0, including negative values, means redo.
            default:
                return CameraSubScreensKt.redoStroke(this.first, this.second);
        }
    }
}

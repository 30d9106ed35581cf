/*
 * Receives one argument and, by kind, forwards it with a stored target and three X_2 values either
 * to the crop screen's gesture handler or to CameraSubScreensKt.drawStrokes.
 */
package com.weldenia.presentation.upload;

import G0.v_2;

import P0.B_2;

import kotlin.jvm.functions.Function1;

import w0.U_2;
import w0.X_2;

public final class CropScreenLambda implements Function1 {
    // selects which call invoke() performs
    public final int kind;
    public final Object target;
    public final X_2 first;
    public final X_2 second;
    public final X_2 third;

    public CropScreenLambda(Object target, X_2 first, X_2 second, X_2 third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the target and all three X_2 fields to also be U_2 and the argument
                // to be B_2. Any mismatch throws ClassCastException.
                return CropPhotoScreenKt$CropPhotoScreen$1$1.onGesture((U_2) this.target, (U_2) this.first, (U_2) this.second, (U_2) this.third, (B_2) obj);
            default:
                // Every other kind treats the target as v_2 and the argument as R0.d_2.
                return CameraSubScreensKt.drawStrokes((v_2) this.target, this.first, this.second, this.third, (R0.d_2) obj);
        }
    }
}

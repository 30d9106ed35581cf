/*
 * Stores three untyped values and a kind code. On invoke it casts the values to the types its
 * chosen target expects and calls either CameraScreenKt.handleCameraAction or
 * CameraSubScreensKt.resetState.
 */
package com.weldenia.presentation.upload;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import w0.V_2;
import w0.X_2;

public final class CameraScreenActionLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CameraScreenActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraScreenKt.handleCameraAction((UploadViewModel) this.first, (d.f_2) this.second, (Context) this.third);
            // Every kind other than 0 comes here, so kind 1 and kind 7 both reset. The three
            // values must then be X_2, V_2 and X_2 in that order, or the casts throw.
            default:
                return CameraSubScreensKt.resetState((X_2) this.first, (V_2) this.second, (X_2) this.third);
        }
    }
}

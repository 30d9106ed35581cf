/*
 * Stores four untyped values plus one X_2 state and, on invoke, sends them to the drag-end,
 * camera-start or drawing-finish handler chosen by kind. Field names do not match how each handler
 * reads them: kind 2 reads second as a Context and first as a v_2, and the casts differ per kind.
 */
package com.weldenia.presentation.upload;

import G0.v_2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import w0.V_2;
import w0.X_2;

public final class UploadScreenSetupLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final Object first;
    public final X_2 state;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind at 2 and puts the Context in second and the strokes in first, which is where the
     * finishDrawing branch reads them.
     */
    public UploadScreenSetupLambda(Context context, v_2 strokes, Function1 callback, V_2 counter, X_2 state) {
        this.kind = 2;
        this.second = context;
        this.first = strokes;
        this.third = callback;
        this.fourth = counter;
        this.state = state;
    }

    /**
     * For kind 0, first, second, third and fourth must be v_2, v_2, X_2 and X_2. For kind 1 they
     * must be d.f_2, UploadViewModel, d.f_2 and Context.
     */
    public UploadScreenSetupLambda(Object first, X_2 state, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt$DrawScreen$1$4$1$1.onDragEnd((v_2) this.first, this.state, (v_2) this.second, (X_2) this.third, (X_2) this.fourth);
            case 1:
                return CameraScreenKt.startCamera((d.f_2) this.first, this.state, (UploadViewModel) this.second, (d.f_2) this.third, (Context) this.fourth);
            default:
                return CameraSubScreensKt.finishDrawing((Context) this.second, (v_2) this.first, (Function1) this.third, (V_2) this.fourth, this.state);
        }
    }
}

/*
 * Holds eight values set when it is built and, on each invoke, passes them with the single
 * argument to CameraPreviewBoxKt.bindCameraEffect, returning whatever that call returns. The
 * fields are final, so one instance always passes the same values and only the argument changes
 * between calls.
 */
package com.weldenia.presentation.upload;

import android.content.Context;

import androidx.lifecycle.w;

import kotlin.jvm.functions.Function1;

import w0.F_2;

public final class CameraPreviewBoxLambda implements Function1 {
    public final boolean enabled;
    public final Function1 callback;
    public final Context context;
    public final boolean optionEnabled;
    public final int value;
    public final w owner;
    public final int extraValue;
    public final O.j_2 target;

    public CameraPreviewBoxLambda(boolean enabled, Function1 callback, Context context, boolean optionEnabled, int value, w owner, int extraValue, O.j_2 target) {
        this.enabled = enabled;
        this.callback = callback;
        this.context = context;
        this.optionEnabled = optionEnabled;
        this.value = value;
        this.owner = owner;
        this.extraValue = extraValue;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The argument is cast to F_2 before the call, so an argument of any other non-null type
        // throws ClassCastException and bindCameraEffect never runs.
        return CameraPreviewBoxKt.bindCameraEffect(this.enabled, this.callback, this.context, this.optionEnabled, this.value, this.owner, this.extraValue, this.target, (F_2) obj);
    }
}

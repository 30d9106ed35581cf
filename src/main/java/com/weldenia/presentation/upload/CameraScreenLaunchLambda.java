/*
 * Captures everything CameraScreenKt.capturePhoto needs: a Context, an Executor, the upload view
 * model, a callback, a launcher and three X_2 values. On each invoke it forwards them unchanged
 * and returns that call's result. In the call, state comes before launcher and secondState and
 * thirdState come last, so any reordering of the fields must keep that mapping.
 */
package com.weldenia.presentation.upload;

import android.content.Context;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import w0.X_2;

public final class CameraScreenLaunchLambda implements Function0 {
    public final Context context;
    public final Executor executor;
    public final UploadViewModel model;
    public final Function1 callback;
    public final X_2 state;
    public final d.f_2 launcher;
    public final X_2 secondState;
    public final X_2 thirdState;

    public CameraScreenLaunchLambda(Context context, Executor executor, UploadViewModel model, Function1 callback, X_2 state, d.f_2 launcher, X_2 secondState, X_2 thirdState) {
        this.context = context;
        this.executor = executor;
        this.model = model;
        this.callback = callback;
        this.state = state;
        this.launcher = launcher;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // Function0
    public final Object invoke() {
        return CameraScreenKt.capturePhoto(this.context, this.executor, this.model, this.callback, this.state, this.launcher, this.secondState, this.thirdState);
    }
}

/*
 * Routes a single argument to one of four handlers by kind, each also given the one stored target.
 * Drag start, text update and state update take an X_2 target, while the default case builds a
 * preview from an O.j_2 target and a Context argument.
 */
package com.weldenia.presentation.upload;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import w0.X_2;

public final class UploadFunctionDispatcher implements Function1 {
    // selects which call invoke() performs
    public final int kind;
    public final Object target;

    public UploadFunctionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt$DrawScreen$1$4$1$1.onDragStart((X_2) this.target, (O0.c_2) obj);
            case 1:
                return CameraSubScreensKt.updateText((X_2) this.target, (String) obj);
            case 2:
                return CameraSubScreensKt.updateState((X_2) this.target, (C1.j_2) obj);
            // Any kind above 2 or below 0 creates a preview.
            default:
                return CameraPreviewBoxKt.createPreview((O.j_2) this.target, (Context) obj);
        }
    }
}

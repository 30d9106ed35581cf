/*
 * Holds a time value with either a callback or a state object, and on invoke forwards them to the
 * editor's option handler or the camera screen's option handler.
 */
package com.weldenia.presentation.editor;

import B4.Function0;

import com.weldenia.presentation.upload.CameraSubScreensKt;

import w0.X_2;

import B4.Function1;

public final class PanelSupplier implements Function0 {

    public final int variant;
    public final long time;
    public final Object source;

    /**
     * This constructor fixes variant 1, so invoke passes the time and state to
     * CameraSubScreensKt.onCameraOptionSelected.
     */
    public PanelSupplier(long time, X_2 state) {
        this.variant = 1;
        this.time = time;
        this.source = state;
    }

    /**
     * This constructor fixes variant 0, pairing the callback with the time for
     * EditorPanelsKt.onOptionSelected.
     */
    public PanelSupplier(Function1 onDone, long time) {
        this.variant = 0;
        this.source = onDone;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return EditorPanelsKt.onOptionSelected((Function1) this.source, this.time);
            default:
                return CameraSubScreensKt.onCameraOptionSelected(this.time, (X_2) this.source);
        }
    }
}

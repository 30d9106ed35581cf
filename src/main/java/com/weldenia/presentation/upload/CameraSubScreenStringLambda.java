/*
 * Binds a Function1 callback and two strings so that a no-argument action can later call
 * CameraSubScreensKt.submitText (kind 0) or confirmText (any other kind) with them, returning that
 * call's result.
 */
package com.weldenia.presentation.upload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraSubScreenStringLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final Function1 callback;
    public final String first;
    public final String second;

    /**
     * The strings are stored as given, so null strings reach submitText or confirmText unchanged.
     */
    public CameraSubScreenStringLambda(Function1 callback, String first, String second, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt.submitText(this.callback, this.first, this.second);
            default:
                return CameraSubScreensKt.confirmText(this.callback, this.first, this.second);
        }
    }
}

/*
 * Holds a long and two X_2 values and, on invoke, passes all three in that order to
 * CameraSubScreensKt.selectValue, applyValue or commitValue, chosen by kind 0, 1 or anything else.
 */
package com.weldenia.presentation.upload;

import kotlin.jvm.functions.Function0;

import w0.X_2;

public final class CameraSubScreenTimedLambda implements Function0 {
    public final long value;
    // selects which call invoke() performs
    public final int kind;
    public final X_2 first;
    public final X_2 second;

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraSubScreensKt.selectValue(this.value, this.first, this.second);
            case 1:
                return CameraSubScreensKt.applyValue(this.value, this.first, this.second);
            // Kinds outside 0 and 1, such as 2 or -1, all commit.
            default:
                return CameraSubScreensKt.commitValue(this.value, this.first, this.second);
        }
    }

    /**
     * The only constructor. Every field is set once here and never changed, so repeated invokes
     * repeat the same call.
     */
    public CameraSubScreenTimedLambda(long value, X_2 first, X_2 second, int kind) {
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
    }
}

/*
 * Adapts a two-argument call, made with a composer and an int, into one of three render functions
 * that also take a stored action, callback and int value. Kind 0 renders content, kind 1 renders
 * controls, and any other kind renders the widget actions.
 */
package com.weldenia.presentation.upload;

import com.weldenia.widget.WidgetActionsActivityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadScreenBiLambda implements Function2 {
    // selects which call invoke() performs
    public final int kind;
    public final Function0 action;
    public final Function1 callback;
    public final int value;

    public UploadScreenBiLambda(Function0 action, Function1 callback, int value, int kind) {
        this.kind = kind;
        this.action = action;
        this.callback = callback;
        this.value = value;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a wrong argument type throws for every kind. A null
        // second argument throws NullPointerException when it is unboxed.
        w0.m_2 composer = (w0.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // In each call the stored value comes before the composer and the passed int.
                return CameraSubScreensKt.renderContent(this.action, this.callback, this.value, composer, intValue);
            case 1:
                return CameraSubScreensKt.renderControls(this.action, this.callback, this.value, composer, intValue);
            default:
                return WidgetActionsActivityKt.renderActions(this.action, this.callback, this.value, composer, intValue);
        }
    }
}

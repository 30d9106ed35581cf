/*
 * One-argument callback that branches on kind. Kind 0 unboxes a Boolean and hands it, with the
 * stored a_2, to the setting toggle row handler. Any other kind sets V on the stored f_2 to true
 * and returns p_2.a.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.c_2;

import java.io.IOException;

import j3.f_2;

import o4.p_2;

public final class FlagCallback implements c_2 {
    public final Object target;
    public final int kind;

    public FlagCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                boolean isDark = ((Boolean) value).booleanValue();
                return WeldeniaComponentsKt.settingToggleRowCallback((a_2) target, isDark);
            default:
                // A non-null argument of another type throws ClassCastException here, before V is
                // set.
                IOException e = (IOException) value;
                ((f_2) target).V = true;
                return p_2.a;
        }
    }
}

/*
 * Binds an object, an L_2 state and a selector into a one-argument callback that sends its input
 * to one of three helpers. Selectors 0 and 1 cast arg to UploadViewModel and the input to String.
 * Any other selector casts arg to w and the input to F_2 for observeResumeEffect. The constructor
 * checks no types, so a mismatch shows up only as a ClassCastException when invoke runs.
 */
package com.weldenia.presentation.navigation;

import F2.L_2;

import B4.c_2;

import androidx.lifecycle.w;

import com.weldenia.presentation.upload.UploadViewModel;

import w0.F_2;

public final class NavHostStateCallback implements c_2 {
    public final int selector;
    /**
     * Declared as Object because its real type depends on selector: it is an UploadViewModel for 0
     * and 1, and a w otherwise.
     */
    public final Object arg;
    public final L_2 state;

    public NavHostStateCallback(Object arg, L_2 state, int selector) {
        this.selector = selector;
        this.arg = arg;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (selector) {
            case 0:
                {
                    String text = (String) o;
                    return WeldeniaNavHostKt$MainScreen$12$1$1$1$2.submitTextNote((UploadViewModel) arg, state, text);
                }
            case 1:
                {
                    String text = (String) o;
                    return WeldeniaNavHostKt$MainScreen$12$1$1$1$24.onImageEdited((UploadViewModel) arg, state, text);
                }
            // Example: selector 2, or any value other than 0 and 1, ends up here.
            default:
                {
                    F_2 scope = (F_2) o;
                    return WeldeniaNavHostKt.observeResumeEffect((w) arg, state, scope);
                }
        }
    }
}

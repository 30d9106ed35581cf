/*
 * Defers one of two actions behind a no-argument callback. Selector 0 casts arg to UploadViewModel
 * and calls openWalkieTalkie. Any other selector casts arg to L_2 and calls
 * popBackStackFromLambda4, so arg must match the chosen selector.
 */
package com.weldenia.presentation.navigation;

import B4.a_2;

import F2.L_2;

import com.weldenia.presentation.upload.UploadViewModel;

public final class NavHostThunk implements a_2 {
    public final int selector;
    public final Object arg;

    /**
     * Unlike the sibling callbacks, this constructor takes the selector first and the argument
     * second.
     */
    public NavHostThunk(int selector, Object arg) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$12.openWalkieTalkie((UploadViewModel) arg);
            default:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$9.popBackStackFromLambda4((L_2) arg);
        }
    }
}

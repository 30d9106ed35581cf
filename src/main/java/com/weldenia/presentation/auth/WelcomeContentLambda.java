/*
 * Keeps the three welcome-screen callbacks, the view model and two flag values. On invoke it
 * forwards them unchanged, in the order onBack, onNext, onSkip, viewModel, flags, extraFlags, to
 * one of two welcome auth screen calls. Kind 0 selects showWelcomeAuthScreen and any other kind
 * selects showWelcomeAuthScreenAt. The second invoke argument must be a non-null Integer because
 * it is unboxed.
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.e_2;

import w0.m_2;

public final class WelcomeContentLambda implements e_2 {
    public final int flags;
    public final a_2 onNext;
    public final WelcomeAuthViewModel viewModel;
    public final int kind;
    public final a_2 onBack;
    public final a_2 onSkip;
    public final int extraFlags;

    public WelcomeContentLambda(a_2 onBack, a_2 onNext, a_2 onSkip, WelcomeAuthViewModel viewModel, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.viewModel = viewModel;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                m_2 consumer = (m_2) composerArg;
                return WelcomeAuthScreenKt.showWelcomeAuthScreen(onBack, onNext, onSkip, viewModel, flags, extraFlags, consumer, ((Integer) changedArg).intValue());
            default:
                m_2 composer = (m_2) composerArg;
                return WelcomeAuthScreenKt.showWelcomeAuthScreenAt(onBack, onNext, onSkip, viewModel, flags, extraFlags, composer, ((Integer) changedArg).intValue());
        }
    }
}

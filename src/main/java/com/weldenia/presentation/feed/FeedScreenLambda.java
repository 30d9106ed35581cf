/*
 * Re-invokes a screen function with the same view model and flag values it was first created with.
 * kind picks between the feed screen and the home screen, and the composer and force arguments are
 * cast before forwarding.
 */
package com.weldenia.presentation.feed;

import B4.e_2;

import w0.m_2;

// Recomposition callback; kind selects which screen is invoked again.
public final class FeedScreenLambda implements e_2 {
    public final int kind;
    public final FeedViewModel viewModel;
    /**
     * changed and defaults are forwarded untouched on every invoke, so they must hold the values
     * from the original call.
     */
    public final int changed;
    public final int defaults;

    public FeedScreenLambda(FeedViewModel feedViewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.viewModel = feedViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Kind 0 reaches the feed screen. Every other value reaches the home screen.
        switch (this.kind) {
            case 0:
                return FeedScreensKt.invokeFeedScreen(this.viewModel, this.changed, this.defaults, (m_2) composer, (Integer) force);
            default:
                return FeedScreensKt.invokeHomeScreen(this.viewModel, this.changed, this.defaults, (m_2) composer, (Integer) force);
        }
    }
}

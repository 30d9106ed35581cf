/*
 * Binds a captured object and a FeedViewModel to one of two targets chosen by kind. invoke casts
 * the captured object and its single argument to the types that target takes, then returns that
 * target's result.
 */
package com.weldenia.presentation.feed;

import androidx.lifecycle.w;

import c0.r_2;

import w0.F_2;
import w0.P0_2;

// Single-argument callback bound to a view model; kind selects the target.
public final class FeedActionLambda implements B4.c_2 {
    public final int kind;
    public final Object captured;
    public final FeedViewModel viewModel;

    public FeedActionLambda(Object captured, FeedViewModel feedViewModel, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.viewModel = feedViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 reaches the post-list builder. Any other value, including negatives, reaches
        // the lifecycle refresh target, so a mismatched captured type fails with
        // ClassCastException here rather than at construction.
        switch (this.kind) {
            case 0:
                return FeedScreensKt$FeedScreen$5.buildPostList((P0_2) this.captured, this.viewModel, (r_2) value);
            default:
                return MomentsScreenKt.observeLifecycleRefresh((w) this.captured, this.viewModel, (F_2) value);
        }
    }
}

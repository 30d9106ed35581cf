/*
 * Holds two captured objects and returns the result of one of two targets when invoked. The
 * captured objects are cast at invoke time to what the chosen target expects.
 */
package com.weldenia.presentation.feed;

import c0.z_2;

import com.weldenia.domain.model.AppNotification;

import w0.X_2;

// No-argument callback; kind selects the target.
public final class FeedCallbackLambda implements B4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FeedCallbackLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // For kind 0, first must be the view model and second the notification. For every other
        // kind, first and second are read as z_2 and X_2, so their order matters.
        switch (this.kind) {
            case 0:
                return MomentsScreenKt$MomentsScreen$5.buildPostList((FeedViewModel) this.first, (AppNotification) this.second);
            default:
                return FeedScreensKt.shouldLoadMore((z_2) this.first, (X_2) this.second);
        }
    }
}

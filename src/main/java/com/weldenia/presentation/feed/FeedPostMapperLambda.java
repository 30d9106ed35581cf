/*
 * Holds no captured state, only kind, so one instance per kind can be reused. invoke casts its
 * argument to a feed post, a post list or r_2 and returns the chosen target's result.
 */
package com.weldenia.presentation.feed;

import c0.r_2;

import com.weldenia.domain.model.FeedPost;

import java.util.List;

// Single-argument callback; kind selects the target.
public final class FeedPostMapperLambda implements B4.c_2 {
    public final int kind;

    public FeedPostMapperLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 3 are explicit. Kind 4 and any other value, including negatives, fall to the
        // spacer item, so an out-of-range kind adds a spacer instead of failing.
        switch (this.kind) {
            case 0:
                return FeedScreensKt$FeedScreen$5.postKey((FeedPost) value);
            case 1:
                return MomentsScreenKt$MomentsScreen$3$5.postKey((FeedPost) value);
            case 2:
                return MomentsScreenKt$MomentsScreen$3$5.postGroupKey((List) value);
            case 3:
                return FeedScreensKt.addFeedListContent((r_2) value);
            default:
                return MomentsScreenKt.addSpacerItem((r_2) value);
        }
    }
}

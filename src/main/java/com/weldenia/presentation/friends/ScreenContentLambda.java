/*
 * Forwards a captured item list, view model and X_2 state, together with the r_2 passed to invoke,
 * to a FriendsScreensKt item builder chosen by kind.
 */
package com.weldenia.presentation.friends;

import androidx.lifecycle.ViewModel;

import c0.r_2;

import java.util.List;

import w0.X_2;

public final class ScreenContentLambda implements B4.c_2 {
    public final int kind;
    public final List items;
    public final ViewModel viewModel;
    public final X_2 state;

    public ScreenContentLambda(List items, ViewModel viewModel, X_2 state, int kind) {
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs a FriendsViewModel and calls buildFriendItems; any other kind needs an
        // AddFriendsViewModel for buildRequestItems, and a mismatched view model throws a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                r_2 friendsScope = (r_2) obj;
                return FriendsScreensKt.buildFriendItems(this.items, (FriendsViewModel) this.viewModel, this.state, friendsScope);
            default:
                r_2 requestsScope = (r_2) obj;
                return FriendsScreensKt.buildRequestItems(this.items, (AddFriendsViewModel) this.viewModel, this.state, requestsScope);
        }
    }
}

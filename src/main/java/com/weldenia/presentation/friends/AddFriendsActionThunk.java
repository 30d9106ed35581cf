/*
 * Defers one of four AddFriendsViewModel actions behind B4.a_2's no-argument invoke; kind, fixed
 * at construction, picks which helper receives the view model.
 */
package com.weldenia.presentation.friends;

public final class AddFriendsActionThunk implements B4.a_2 {
    public final int kind;
    public final AddFriendsViewModel viewModel;

    public AddFriendsActionThunk(AddFriendsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are matched exactly; any other value, such as 3 or -1, falls through to
        // sendFriendRequestAction.
        switch (this.kind) {
            case 0:
                return FriendsScreensKt$AddFriendsScreen$2$3$3.onSearchByCode(this.viewModel);
            case 1:
                return FriendsScreensKt$AddFriendsScreen$2$3$5.onRequestsTabSelected(this.viewModel);
            case 2:
                return FriendsScreensKt$AddFriendsScreen$2$3$5.onSentTabSelected(this.viewModel);
            default:
                return FriendsScreensKt.sendFriendRequestAction(this.viewModel);
        }
    }
}

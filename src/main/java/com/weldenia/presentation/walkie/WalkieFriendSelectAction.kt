/*
 * Selects one fixed friend by id in the view model when invoked as callback.
 */
package com.weldenia.presentation.walkie

import com.weldenia.domain.model.Friend

internal class WalkieFriendSelectAction(
    private val viewModel: WalkieTalkieViewModel,
    private val friend: Friend,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectFriend(friend.id)
    }
}

/*
 * Wraps one friend request as a no-argument callback that asks the view model to accept it by id.
 */
package com.weldenia.presentation.friends

import com.weldenia.domain.model.FriendRequest

class AcceptRequestAction(
    val viewModel: AddFriendsViewModel,
    val request: FriendRequest
) : () -> Unit {
    override fun invoke() {
        run()
    }

    private fun run() {
        this.viewModel.acceptRequest(this.request.id)
    }
}

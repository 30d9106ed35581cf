/*
 * Sends a friend request from a code through the friends repository's sendFriendRequestByCode and
 * returns its Result of a FriendRequest.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FriendRequest
import com.weldenia.domain.repository.FriendsRepository

class SendFriendRequestUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(code: String): Result<FriendRequest> =
        repo.sendFriendRequestByCode(code)
}

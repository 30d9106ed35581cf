/*
 * Accepts the friend request with the given id through the friends repository and returns its
 * Result of a Friend.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Friend
import com.weldenia.domain.repository.FriendsRepository

class AcceptFriendRequestUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(requestId: String): Result<Friend> =
        repo.acceptFriendRequest(requestId)
}

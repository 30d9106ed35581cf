/*
 * Removes a friend by id through the friends repository and returns its Result of Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.FriendsRepository

class RemoveFriendUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(friendId: String): Result<Unit> = repo.removeFriend(friendId)
}

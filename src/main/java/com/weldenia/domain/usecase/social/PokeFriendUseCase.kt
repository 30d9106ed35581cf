/*
 * Pokes a friend by id through the friends repository and returns its Result holding a String.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.FriendsRepository

class PokeFriendUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(friendId: String): Result<String> = repo.pokeFriend(friendId)
}

/*
 * Adds a friend from a code through the friends repository and returns its Result of a Friend.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Friend
import com.weldenia.domain.repository.FriendsRepository

class AddFriendByCodeUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(code: String): Result<Friend> = repo.addFriendByCode(code)
}

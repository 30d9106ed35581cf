/*
 * Reads the invite code from the friends repository as a nullable String, not as a Result.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.FriendsRepository

class GetInviteCodeUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(): String? = repo.getInviteCode()
}

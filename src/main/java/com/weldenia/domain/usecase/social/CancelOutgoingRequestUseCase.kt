/*
 * Cancels an outgoing friend request by id through the friends repository and returns its Result
 * of Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.FriendsRepository

class CancelOutgoingRequestUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke(requestId: String): Result<Unit> =
        repo.cancelOutgoingRequest(requestId)
}

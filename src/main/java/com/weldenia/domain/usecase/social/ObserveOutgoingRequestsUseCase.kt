/*
 * Returns the friends repository's stream of outgoing friend requests unchanged.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.FriendsRepository

class ObserveOutgoingRequestsUseCase(private val repo: FriendsRepository) {
    operator fun invoke() = repo.observeOutgoingRequests()
}

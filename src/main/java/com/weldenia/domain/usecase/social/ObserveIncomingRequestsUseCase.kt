/*
 * Returns the friends repository's stream of incoming friend requests unchanged.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.FriendsRepository

class ObserveIncomingRequestsUseCase(private val repo: FriendsRepository) {
    operator fun invoke() = repo.observeIncomingRequests()
}

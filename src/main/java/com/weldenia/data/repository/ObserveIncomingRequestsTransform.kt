/*
 * Streams a user's incoming friend requests into the given collector. Each collection writes the
 * first local snapshot into the repository's shared incomingRequestsState, so other readers of
 * that state see it too. It then awaits a server refresh and mirrors the state.
 */
package com.weldenia.data.repository

import com.weldenia.domain.model.FriendRequest
import com.weldenia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ObserveIncomingRequestsTransform(private val repository: FriendsRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<List<FriendRequest>>, user: User?) {
        val userId = user?.id ?: "guest"
        // Seeds the state from local storage, refreshes from the server, then follows the state.
        val requestsFlow = flow {
            val requestsState = repository.incomingRequestsState
            requestsState.value = repository.socialLocalDataSource.observeIncomingRequests(userId).first()
            // This is the same refresh the outgoing stream calls; nothing is emitted before it
            // returns.
            repository.refreshRequestsFromServer(userId)
            emitAll(repository.incomingRequestsState)
        }
        collector.emitAll(requestsFlow)
    }
}

/*
 * Streams a user's outgoing friend requests into the given collector. Collecting first overwrites
 * the shared outgoingRequestsState with the local snapshot, then awaits the request refresh, then
 * re-emits every later value of that state.
 */
package com.weldenia.data.repository

import com.weldenia.domain.model.FriendRequest
import com.weldenia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ObserveOutgoingRequestsTransform(private val repository: FriendsRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<List<FriendRequest>>, user: User?) {
        // A null user reads and refreshes the "guest" id's data.
        val userId = user?.id ?: "guest"
        // Seeds the state from local storage, refreshes from the server, then follows the state.
        val requestsFlow = flow {
            val requestsState = repository.outgoingRequestsState
            requestsState.value = repository.socialLocalDataSource.observeOutgoingRequests(userId).first()
            repository.refreshRequestsFromServer(userId)
            emitAll(repository.outgoingRequestsState)
        }
        collector.emitAll(requestsFlow)
    }
}

/*
 * Streams a user's friends, each marked online or offline, into the given collector. The inner
 * flow seeds the repository's shared friendsState from the first local snapshot, refreshes from
 * the server, then mirrors friendsState. Combine re-marks presence whenever either the friends
 * list or the online snapshot changes.
 */
package com.weldenia.data.repository

import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ObserveFriendsTransform(private val repository: FriendsRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<List<Friend>>, user: User?) {
        val userId = user?.id ?: "guest"
        // Seeds the state from local storage, refreshes from the server, then follows the state.
        val friendsFlow = flow {
            val friendsState = repository.friendsState
            friendsState.value = repository.socialLocalDataSource.observeFriends(userId).first()
            // Nothing reaches the collector until this call returns.
            repository.refreshFriendsFromServer(userId, true)
            emitAll(repository.friendsState)
        }
        val onlineSnapshot = repository.onlinePresenceManager.onlineSnapshot
        // The snapshot's Int is ignored; isFriendOnline decides each status.
        val friendsWithPresence = combine(friendsFlow, onlineSnapshot) { friends: List<Friend>, _: Int ->
            friends.map { it.copy(isOnline = repository.onlinePresenceManager.isFriendOnline(it)) }
        }
        collector.emitAll(friendsWithPresence)
    }
}

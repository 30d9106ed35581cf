/*
 * The friend list and the incoming and outgoing requests are read as Flows, while each change is a
 * suspend call with a Result. refreshFriendRequests returns Unit, so its effect can only be seen
 * through the Flows.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.FriendRequest
import kotlinx.coroutines.flow.Flow

interface FriendsRepository {
    fun observeFriends(): Flow<List<Friend>>

    fun observeIncomingRequests(): Flow<List<FriendRequest>>

    fun observeOutgoingRequests(): Flow<List<FriendRequest>>

    suspend fun refreshFriendRequests()

    suspend fun getInviteCode(): String

    /**
     * Both code-based calls take an invite code. This one yields a pending FriendRequest, while
     * addFriendByCode yields a Friend directly.
     */
    suspend fun sendFriendRequestByCode(code: String): Result<FriendRequest>

    suspend fun acceptFriendRequest(requestId: String): Result<Friend>

    suspend fun rejectFriendRequest(requestId: String): Result<Unit>

    suspend fun cancelOutgoingRequest(requestId: String): Result<Unit>

    suspend fun addFriendByCode(code: String): Result<Friend>

    suspend fun pokeFriend(friendId: String): Result<String>

    suspend fun removeFriend(friendId: String): Result<Unit>
}

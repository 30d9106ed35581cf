/*
 * Keeps the current user's friends and friend requests in step across the remote API, a per-user
 * local store and in-memory state flows. Friends are fetched under a mutex at most once per 30
 * seconds per user, unless forced; the result goes to `friendsState` and then to the local store.
 * When `BuildConfig.USE_MOCK_API` is set, most paths read and write seeded local data and skip the
 * API. Mutating calls usually call the API first, then filter the local store's list and write it
 * back to both the matching state flow and the store. Every public operation turns any exception
 * into `Result.Error` through `ApiErrorParser`.
 */
package com.weldenia.data.repository

import android.content.Context
import com.weldenia.BuildConfig
import com.weldenia.WeldeniaApplication
import com.weldenia.R
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.AppLogger
import com.weldenia.core.utils.Result
import com.weldenia.data.local.DemoSocialSeed
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.FriendRequestActionDto
import com.weldenia.data.remote.dto.FriendRequestIdDto
import com.weldenia.data.remote.dto.FriendRequestDto
import com.weldenia.data.remote.dto.FriendUserDto
import com.weldenia.data.remote.dto.PokeFriendRequestDto
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.FriendRequest
import com.weldenia.domain.repository.FriendsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FriendsRepositoryImpl @Inject constructor(
    internal val socialLocalDataSource: SocialLocalDataSource,
    private val tokenDataStore: TokenDataStore,
    internal val onlinePresenceManager: OnlinePresenceManager,
    private val api: WeldeniaApi,
    @ApplicationContext private val context: Context
) : FriendsRepository {
    /**
     * Takes only the first emission of the current user. With no signed-in user it yields "guest",
     * and both refresh methods return at once for that id.
     */
    private suspend fun currentUserId(): String = tokenDataStore.getCurrentUser().first()?.id ?: "guest"

    /**
     * Runs a throttled refresh and then reads `friendsState`. Within 30 seconds of the last
     * success, after a failed fetch, or for "guest", this returns whatever the flow already holds,
     * which can be an empty list.
     */
    private suspend fun loadFriends(): List<Friend> {
        val uid = currentUserId()
        refreshFriendsFromServer(uid)
        return friendsState.value
    }

    private val friendsRefreshMutex = Mutex()
    private val requestsRefreshMutex = Mutex()
    /**
     * Holds wall-clock millis of the last successful friends fetch per user id. It is written only
     * on success, so a failed fetch can be retried on the next call. Removing an entry makes the
     * next unforced refresh fetch again.
     */
    private val lastFriendsRefreshAtByUser = ConcurrentHashMap<String, Long>()
    /**
     * A single flow shared by all users; it holds whichever user's list was written last.
     */
    internal val friendsState = MutableStateFlow<List<Friend>>(emptyList())
    internal val incomingRequestsState = MutableStateFlow<List<FriendRequest>>(emptyList())
    internal val outgoingRequestsState = MutableStateFlow<List<FriendRequest>>(emptyList())

    internal suspend fun refreshFriendsFromServer(uid: String, force: Boolean = false) {
        if (uid == "guest") return
        // Mock mode skips the throttle and the mutex and copies the seeded local list into the
        // flow.
        if (BuildConfig.USE_MOCK_API) {
            socialLocalDataSource.ensureFriendsSeeded(uid)
            friendsState.value = socialLocalDataSource.observeFriends(uid).first()
            return
        }
        val now = System.currentTimeMillis()
        val lastAt = lastFriendsRefreshAtByUser[uid] ?: 0L
        // Example: the last success at 1_000_000 and now at 1_020_000 give 20_000 < 30_000, so it
        // returns; at 1_031_000 it fetches. `force` skips this check and the one inside the lock.
        if (!force && now - lastAt < 30_000L) return
        friendsRefreshMutex.withLock {
            // Another caller may have refreshed while this one waited for the lock.
            val lastAtInner = lastFriendsRefreshAtByUser[uid] ?: 0L
            // `now` was taken before waiting. If another caller stored a later time, the
            // difference is negative, stays below 30_000, and the fetch is skipped.
            if (!force && now - lastAtInner < 30_000L) return
            // On failure the exception is only logged. The flow, the store and the timestamp keep
            // their earlier values.
            runCatching {
                val response = api.getFriends()
                val mapped = response.friends.map { it.toFriend() }
                friendsState.value = mapped
                socialLocalDataSource.saveFriends(uid, mapped)
                lastFriendsRefreshAtByUser[uid] = System.currentTimeMillis()
            }
                .onFailure { e ->
                    AppLogger.e("Friends refresh failed for user $uid: ${e.message}", throwable = e)
                }
        }
    }

    /**
     * Has no throttle, so each call fetches; the mutex only serialises concurrent calls. In mock
     * mode requests exist only in the local store.
     */
    internal suspend fun refreshRequestsFromServer(uid: String) {
        if (uid == "guest" || BuildConfig.USE_MOCK_API) return
        requestsRefreshMutex.withLock {
            runCatching {
                val response = api.getFriendRequests()
                val incoming = response.incoming.map { it.toFriendRequest() }
                val outgoing = response.outgoing.map { it.toFriendRequest() }
                incomingRequestsState.value = incoming
                outgoingRequestsState.value = outgoing
                // The request observers read the local store, not these flows, so these writes are
                // what update them.
                socialLocalDataSource.saveIncomingRequests(uid, incoming)
                socialLocalDataSource.saveOutgoingRequests(uid, outgoing)
            }
                .onFailure { e ->
                    AppLogger.e("Friend requests refresh failed for user $uid: ${e.message}", throwable = e)
                }
        }
    }

    /**
     * Updates memory before the store, so `friendsState` reflects the change even if the store
     * write throws.
     */
    private suspend fun saveFriendsForCurrentUser(items: List<Friend>) {
        friendsState.value = items
        val uid = currentUserId()
        socialLocalDataSource.saveFriends(uid, items)
    }

    private fun FriendUserDto.toFriend(): Friend = Friend(
        id = id,
        name = username,
        avatarUrl = avatarUrl,
        inviteCode = inviteCode,
        walkieTalkieEnabled = walkieTalkieEnabled
    )

    private fun FriendRequestDto.toFriendRequest(): FriendRequest = FriendRequest(
        id = id,
        name = username,
        avatarUrl = avatarUrl,
        inviteCode = inviteCode
    )

    override suspend fun refreshFriendRequests() {
        refreshRequestsFromServer(currentUserId())
    }

    override fun observeFriends(): Flow<List<Friend>> {
        // `flatMapLatest` restarts the inner flow for each user emission and cancels the one for
        // the previous user.
        return tokenDataStore.getCurrentUser().flatMapLatest { user ->
            flow {
                val uid = user?.id ?: "guest"
                if (BuildConfig.USE_MOCK_API) {
                    socialLocalDataSource.ensureFriendsSeeded(uid)
                    emitAll(socialLocalDataSource.observeFriends(uid))
                } else {
                    // Seeds from the local store, refreshes, then follows `friendsState` with each
                    // friend's online state until `flatMapLatest` cancels it on the next user change.
                    ObserveFriendsTransform(this@FriendsRepositoryImpl)(this, user)
                }
            }
        }
    }

    override fun observeIncomingRequests(): Flow<List<FriendRequest>> {
        // Emits whatever the local store holds for the user; it never fetches. Call
        // `refreshFriendRequests` to fill it from the server.
        return tokenDataStore.getCurrentUser().flatMapLatest { user ->
            flow {
                val uid = user?.id ?: "guest"
                emitAll(socialLocalDataSource.observeIncomingRequests(uid))
            }
        }
    }

    override fun observeOutgoingRequests(): Flow<List<FriendRequest>> {
        return tokenDataStore.getCurrentUser().flatMapLatest { user ->
            flow {
                val uid = user?.id ?: "guest"
                emitAll(socialLocalDataSource.observeOutgoingRequests(uid))
            }
        }
    }

    /**
     * Failures are swallowed here and not reported as errors.
     */
    override suspend fun getInviteCode(): String {
        return try {
            api.getMyInviteCode().inviteCode
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Checks run in this order: code length, own code, existing friend, then the send. Each check
     * throws into the catch below, which returns `Result.Error`. The own-code lookup calls the API
     * even in mock mode.
     */
    override suspend fun sendFriendRequestByCode(rawCode: String): Result<FriendRequest> {
        return try {
            val normalized = DemoSocialSeed.normalizeCode(rawCode)
            if (normalized.length < 4) {
                throw IllegalArgumentException(context.getString(R.string.friends_invalid_code))
            }

            val uid = currentUserId()
            val myInviteCode = api.getMyInviteCode().inviteCode
            if (DemoSocialSeed.normalizeCode(myInviteCode) == normalized) {
                throw IllegalArgumentException(context.getString(R.string.friends_cannot_add_self))
            }

            // May trigger a network fetch of friends if the last refresh is older than 30 seconds.
            if (loadFriends().any { DemoSocialSeed.normalizeCode(it.inviteCode) == normalized }) {
                throw IllegalArgumentException(context.getString(R.string.friends_already_friend))
            }

            // The server receives the trimmed raw code, not the normalized one.
            val request = api.sendFriendRequest(AddFriendRequestDto(inviteCode = rawCode.trim())).request.toFriendRequest()

            val currentOutgoing = socialLocalDataSource.observeOutgoingRequests(uid).first()
            // `distinctBy` keeps the first occurrence, so a stored request with the same id wins
            // over the one just returned.
            val updated = (currentOutgoing + request).distinctBy { it.id }
            outgoingRequestsState.value = updated
            socialLocalDataSource.saveOutgoingRequests(uid, updated)
            Result.Success(request)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun acceptFriendRequest(requestId: String): Result<Friend> {
        return try {
            // In mock mode the request is removed and the friend is added entirely in the local
            // store.
            val friend = if (BuildConfig.USE_MOCK_API) {
                val uid = currentUserId()
                val incoming = socialLocalDataSource.observeIncomingRequests(uid).first().toMutableList()
                val request = incoming.firstOrNull { it.id == requestId }
                    ?: throw IllegalArgumentException("Заявка не найдена")
                incoming.removeAll { it.id == requestId }
                socialLocalDataSource.saveIncomingRequests(uid, incoming)

                val currentFriends = loadFriends().toMutableList()
                // Takes the id from the seeded profile when one matches; otherwise it uses a
                // random UUID, so each accept of an unknown profile gets a new id.
                val targetUser = DemoSocialSeed.findProfileByInviteCode(request.inviteCode)
                val newFriend = Friend(
                    id = targetUser?.id ?: UUID.randomUUID().toString(),
                    name = request.name,
                    avatarUrl = request.avatarUrl,
                    inviteCode = request.inviteCode
                )
                currentFriends.add(newFriend)
                saveFriendsForCurrentUser(currentFriends)
                newFriend
            } else {
                val response = api.respondFriendRequest(FriendRequestActionDto(requestId = requestId, action = "accept"))
                val acceptedFriend = response.friend.toFriend()
                val uid = currentUserId()
                val incoming = socialLocalDataSource.observeIncomingRequests(uid).first()
                    .filterNot { it.id == requestId }
                incomingRequestsState.value = incoming
                socialLocalDataSource.saveIncomingRequests(uid, incoming)
                // Clearing the timestamp stops the 30-second throttle from skipping the refresh
                // below. The method then returns the server's friend even if that refresh fails.
                lastFriendsRefreshAtByUser.remove(uid)
                refreshFriendsFromServer(uid)
                acceptedFriend
            }
            Result.Success(friend)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun rejectFriendRequest(requestId: String): Result<Unit> {
        return try {
            val uid = currentUserId()
            // The API call comes first, so a server failure leaves the local list untouched. In
            // mock mode only the local store changes.
            if (!BuildConfig.USE_MOCK_API) {
                api.respondFriendRequest(FriendRequestActionDto(requestId = requestId, action = "reject"))
            }
            val incoming = socialLocalDataSource.observeIncomingRequests(uid).first()
                .filterNot { it.id == requestId }
            incomingRequestsState.value = incoming
            socialLocalDataSource.saveIncomingRequests(uid, incoming)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun cancelOutgoingRequest(requestId: String): Result<Unit> {
        return try {
            val uid = currentUserId()
            // Same order as rejection: the server cancel first, then local removal.
            if (!BuildConfig.USE_MOCK_API) {
                api.cancelFriendRequest(FriendRequestIdDto(requestId = requestId))
            }
            val outgoing = socialLocalDataSource.observeOutgoingRequests(uid).first()
                .filterNot { it.id == requestId }
            outgoingRequestsState.value = outgoing
            socialLocalDataSource.saveOutgoingRequests(uid, outgoing)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * Returns the found or built friend without writing it to `friendsState` or the local store.
     */
    override suspend fun addFriendByCode(rawCode: String): Result<Friend> {
        return try {
            val normalized = DemoSocialSeed.normalizeCode(rawCode)
            if (normalized.length < 4) {
                throw IllegalArgumentException("Введите корректный код")
            }
            // Compares normalized codes, so an existing friend matches even when the input differs
            // from the stored code only in ways normalization removes.
            if (loadFriends().any { DemoSocialSeed.normalizeCode(it.inviteCode) == normalized }) {
                throw IllegalArgumentException("Этот друг уже добавлен")
            }
            val friend = if (BuildConfig.USE_MOCK_API) {
                val seedUser = DemoSocialSeed.findProfileByInviteCode(rawCode)
                Friend(
                    id = seedUser?.id ?: UUID.randomUUID().toString(),
                    name = seedUser?.name ?: normalized.take(4).lowercase().replaceFirstChar { it.uppercase() },
                    avatarUrl = seedUser?.avatarUrl ?: "",
                    inviteCode = seedUser?.inviteCode ?: rawCode.trim().uppercase()
                )
            } else {
                // The server lookup is sent the trimmed raw code; failures reach the catch as
                // `Result.Error`.
                api.searchFriend(rawCode.trim()).friend.toFriend()
            }
            Result.Success(friend)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun pokeFriend(friendId: String): Result<String> {
        return try {
            val currentFriends = loadFriends()
            val targetFriend = currentFriends.firstOrNull { it.id == friendId }
                ?: throw IllegalArgumentException("Друг не найден")

            // Only the matching friend gets a new `lastPokedAt`; all others are kept as they are.
            val updatedFriends = currentFriends.map { friend ->
                if (friend.id == friendId) friend.copy(lastPokedAt = System.currentTimeMillis()) else friend
            }
            // The local timestamp is saved before the API call. If the poke request fails, the
            // stored `lastPokedAt` stays updated while `Result.Error` is returned.
            saveFriendsForCurrentUser(updatedFriends)
            if (!BuildConfig.USE_MOCK_API) {
                api.pokeFriend(PokeFriendRequestDto(friendId = friendId))
            }
            // The success text is a formatted resource with the friend's name filled in.
            Result.Success(context.getString(R.string.friends_poke_success, targetFriend.name))
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun removeFriend(friendId: String): Result<Unit> {
        return try {
            val uid = currentUserId()
            if (!BuildConfig.USE_MOCK_API) {
                // The server removal comes first, so if it throws, the local list and the throttle
                // timestamp stay unchanged.
                api.removeFriend(PokeFriendRequestDto(friendId = friendId))
            }
            // Filters the local store's list for this user, so it does not rely on `friendsState`
            // being loaded.
            val updatedFriends = socialLocalDataSource.observeFriends(uid).first().filterNot { it.id == friendId }
            friendsState.value = updatedFriends
            socialLocalDataSource.saveFriends(uid, updatedFriends)
            // Clears the throttle so the next `loadFriends` fetches the server's list again.
            lastFriendsRefreshAtByUser.remove(uid)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }
}

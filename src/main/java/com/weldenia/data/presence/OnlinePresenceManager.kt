package com.weldenia.data.presence

import com.weldenia.core.utils.AppLogger
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.PresenceResponseDto
import com.weldenia.domain.model.Friend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Tells the backend this user is online while the app is in the foreground, and keeps the
 * backend's list of online users for the friends list.
 */
class OnlinePresenceManager(
    private val api: WeldeniaApi,
    private val tokenDataStore: TokenDataStore
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var heartbeatJob: Job? = null
    @Volatile
    private var presence: PresenceResponseDto? = null
    private val snapshot = MutableStateFlow(0)

    /** Changes whenever a new online list arrives; the value itself means nothing. */
    val onlineSnapshot: StateFlow<Int> = snapshot

    /** Starts the heartbeat: one every minute, within the backend's two-minute online window. */
    @Synchronized
    fun onAppForeground() {
        if (heartbeatJob?.isActive == true) return
        heartbeatJob = scope.launch {
            while (isActive) {
                if (!tokenDataStore.token.first().isNullOrBlank()) {
                    runCatching { api.sendPresenceHeartbeat() }
                        .onFailure { AppLogger.e("Presence heartbeat failed: ${it.message}") }
                    refreshOnlineUsers()
                }
                delay(HEARTBEAT_INTERVAL_MS)
            }
        }
    }

    @Synchronized
    fun onAppBackground() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /** Reads who is online; failures are logged and keep the previous list. */
    suspend fun refreshOnlineUsers() {
        if (tokenDataStore.token.first().isNullOrBlank()) return
        runCatching { api.getPresence() }
            .onSuccess {
                presence = it
                snapshot.value = snapshot.value + 1
            }
            .onFailure { AppLogger.e("Presence refresh failed: ${it.message}") }
    }

    /** Online when the friend's id or invite code was seen within the backend's online window. */
    fun isFriendOnline(friend: Friend): Boolean {
        val current = presence ?: return false
        return current.online.any { user ->
            (user.id == friend.id || (friend.inviteCode.isNotBlank() && user.inviteCode.equals(friend.inviteCode, ignoreCase = true))) &&
                current.serverTime - user.lastSeenAt <= current.onlineWindowMs
        }
    }

    private companion object {
        const val HEARTBEAT_INTERVAL_MS = 60_000L
    }
}

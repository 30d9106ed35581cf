/*
 * Reports a heartbeat's ok flag and the last-seen time the server recorded.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PresenceHeartbeatResponseDto(
    val ok: Boolean = true,
    @SerializedName("last_seen_at") val lastSeenAt: Long = 0L,
)

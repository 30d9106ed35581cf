package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * ok defaults to true and lastSeenAt to 0 when not given.
 */
data class PresenceHeartbeatResponseDto(
    val ok: Boolean = true,
    @JsonName("last_seen_at") val lastSeenAt: Long = 0L,
)

package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * lastSeenAt defaults to 0 when no value is given at construction.
 */
data class OnlineUserDto(
    val id: String,
    @JsonName("invite_code") val inviteCode: String,
    @JsonName("last_seen_at") val lastSeenAt: Long = 0L,
)

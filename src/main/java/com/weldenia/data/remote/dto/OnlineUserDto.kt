/*
 * Holds one online user's id, invite code and last-seen time from presence JSON.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OnlineUserDto(
    val id: String,
    @SerializedName("invite_code") val inviteCode: String,
    @SerializedName("last_seen_at") val lastSeenAt: Long = 0L,
)

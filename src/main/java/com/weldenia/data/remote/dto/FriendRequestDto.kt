/*
 * Describes one friend request, with Gson mapping avatar_url, invite_code and created_at to
 * camelCase properties.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin code, omitted arguments become empty strings, zero and outgoing.
 */
data class FriendRequestDto(
    val id: String,
    val username: String,
    @SerializedName("avatar_url") val avatarUrl: String = "",
    @SerializedName("invite_code") val inviteCode: String = "",
    @SerializedName("created_at") val createdAt: Long = 0L,
    val direction: String = "outgoing",
)

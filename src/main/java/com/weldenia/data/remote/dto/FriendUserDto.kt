/*
 * Describes one friend as the server sends it, using SerializedName to map snake_case JSON keys;
 * only id and username have no default value.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FriendUserDto(
    val id: String,
    val username: String,
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("walkie_talkie_enabled")
    val walkieTalkieEnabled: Boolean = true,
)

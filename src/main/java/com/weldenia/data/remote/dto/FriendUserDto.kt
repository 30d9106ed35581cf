package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Avatar URL and invite code default to empty strings; walkie-talkie defaults to enabled.
 */
data class FriendUserDto(
    val id: String,
    val username: String,
    @b_2("avatar_url")
    val avatarUrl: String = "",
    @b_2("invite_code")
    val inviteCode: String = "",
    @b_2("walkie_talkie_enabled")
    val walkieTalkieEnabled: Boolean = true,
)

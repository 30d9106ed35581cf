package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike in FriendUserDto, the invite code here is required and has no default.
 */
data class InviteCodeResponseDto(
    @b_2("invite_code")
    val inviteCode: String
)

package com.weldenia.data.remote.dto

import c4.SerializedName

/**
 * Used by both friends/add and friends/request. It serializes as invite_code.
 */
data class AddFriendRequestDto(
    @SerializedName("invite_code") val inviteCode: String
)

/*
 * JSON body holding the invite code for the friends add and request calls.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddFriendRequestDto(
    @SerializedName("invite_code") val inviteCode: String
)

/*
 * Carries a single invite code, read from the JSON key invite_code.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InviteCodeResponseDto(
    @SerializedName("invite_code")
    val inviteCode: String
)

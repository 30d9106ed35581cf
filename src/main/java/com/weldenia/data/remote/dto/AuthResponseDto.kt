/*
 * Auth result with token and user; isNewUser stays false unless the server sets it.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AuthResponseDto(
    val token: String,
    val user: UserDto,
    @SerializedName("is_new_user") val isNewUser: Boolean = false
)

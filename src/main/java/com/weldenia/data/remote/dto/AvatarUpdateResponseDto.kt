/*
 * Avatar change result with the new URL and an optional, nullable Telegram file id.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AvatarUpdateResponseDto(
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("telegram_file_id") val telegramFileId: String? = null
)

/*
 * Request naming the Telegram file id to use as the new avatar.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AvatarUpdateRequestDto(
    @SerializedName("telegram_file_id") val telegramFileId: String
)

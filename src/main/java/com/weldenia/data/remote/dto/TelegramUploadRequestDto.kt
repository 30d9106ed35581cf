/*
 * Request body that sends a Telegram file id with a caption, optionally to listed recipient ids,
 * which default to empty.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TelegramUploadRequestDto(
    @SerializedName("telegram_file_id") val telegramFileId: String,
    val caption: String,
    @SerializedName("recipient_ids") val recipientIds: List<String> = emptyList(),
)

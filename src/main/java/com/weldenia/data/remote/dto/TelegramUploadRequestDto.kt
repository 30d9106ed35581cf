package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * telegramFileId and caption are required. recipientIds defaults to an empty list.
 */
data class TelegramUploadRequestDto(
    @JsonName("telegram_file_id") val telegramFileId: String,
    val caption: String,
    @JsonName("recipient_ids") val recipientIds: List<String> = emptyList(),
)

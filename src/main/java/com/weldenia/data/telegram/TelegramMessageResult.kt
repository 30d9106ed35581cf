/*
 * Sent message as parsed by Gson: its id and optional photo sizes.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramMessageResult(
    @SerializedName("message_id")
    val messageId: Long,
    val photo: List<TelegramPhotoSize>?,
)

package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName as b_2

/**
 * photo is nullable, so a message may carry no photo sizes.
 */
data class TelegramMessageResult(
    @b_2("message_id")
    val messageId: Long,
    val photo: List<TelegramPhotoSize>?,
)

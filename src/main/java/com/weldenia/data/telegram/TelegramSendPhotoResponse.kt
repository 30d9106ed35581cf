/*
 * Gson envelope for sendPhoto: on success, result holds the sent message with its photo sizes.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramSendPhotoResponse(
    val ok: Boolean,
    val result: TelegramMessageResult?,
    val description: String? = null,
    @SerializedName("error_code")
    val errorCode: Int? = null,
)

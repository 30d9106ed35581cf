/*
 * Gson envelope for a Telegram message reply. Result defaults to null, and description and
 * errorCode carry failure details.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramMessageResponse(
    val ok: Boolean,
    val result: TelegramMessageResult? = null,
    val description: String? = null,
    @SerializedName("error_code")
    val errorCode: Int? = null,
)

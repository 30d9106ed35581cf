/*
 * Gson envelope for getFile: when ok is false, result may be null, and description and errorCode
 * explain why.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramGetFileResponse(
    val ok: Boolean,
    val result: TelegramFileResult?,
    val description: String? = null,
    @SerializedName("error_code")
    val errorCode: Int? = null,
)

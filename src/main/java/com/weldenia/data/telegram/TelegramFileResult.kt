/*
 * Gson model of a Telegram Bot API file, whose filePath may be absent.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramFileResult(
    @SerializedName("file_id")
    val fileId: String,
    @SerializedName("file_path")
    val filePath: String?,
)

/*
 * One size of a Telegram photo, with its file id and dimensions.
 */
package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName

data class TelegramPhotoSize(
    @SerializedName("file_id")
    val fileId: String,
    val width: Int,
    val height: Int,
)

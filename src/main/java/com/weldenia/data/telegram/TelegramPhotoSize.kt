package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName as b_2

/**
 * One size of a photo. Width and height let callers choose among sizes.
 */
data class TelegramPhotoSize(
    @b_2("file_id")
    val fileId: String,
    val width: Int,
    val height: Int,
)

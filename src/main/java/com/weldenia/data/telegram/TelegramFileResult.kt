package com.weldenia.data.telegram

import com.google.gson.annotations.SerializedName as b_2

/**
 * filePath is nullable, so check it before using the path.
 */
data class TelegramFileResult(
    @b_2("file_id")
    val fileId: String,
    @b_2("file_path")
    val filePath: String?,
)

package com.weldenia.data.telegram

import c4.b_2

/**
 * Here result also defaults to null. Check ok before reading it.
 */
data class TelegramMessageResponse(
    val ok: Boolean,
    val result: TelegramMessageResult? = null,
    val description: String? = null,
    @b_2("error_code")
    val errorCode: Int? = null,
)

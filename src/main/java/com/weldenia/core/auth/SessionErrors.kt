package com.weldenia.core.auth

import com.weldenia.core.utils.Result
import m5.o_2

/**
 * True when the lowercased message matches a known phrase, or o_2 carries 401 or 404.
 */
fun Result.Error.isInvalidSession(): Boolean {
    val m = message.lowercase()
    if (m.contains("user not found") ||
        m.contains("unauthorized") ||
        m.contains("ресурс не найден") ||
        m.contains("неверный email") ||
        m.contains("сессия")
    ) {
        return true
    }
    val http = throwable as? o_2
    return http?.L == 401 || http?.L == 404
}

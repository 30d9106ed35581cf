package com.weldenia.core.auth

import com.weldenia.core.utils.Result
import retrofit2.HttpException

/**
 * True when the lowercased message matches a known phrase, or HttpException carries 401 or 404.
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
    val http = cause as? HttpException
    return http?.code() == 401 || http?.code() == 404
}

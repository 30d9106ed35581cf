package com.weldenia.core.network

import android.content.Context
import com.weldenia.AppResources
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Turns a failed call into a message for the user: the server's own message from an HTTP error
 * body ({"message": ...} or {"error": ...}) when there is one, otherwise a localized text for the
 * status code or network failure, otherwise the exception's message.
 */
object ApiErrorParser {
    fun parse(context: Context, error: Throwable): String = when (error) {
        is HttpException -> serverMessage(error) ?: when (error.code()) {
            401 -> context.getString(AppResources.string.error_invalid_credentials)
            403 -> context.getString(AppResources.string.error_forbidden)
            404 -> context.getString(AppResources.string.error_not_found)
            in 500..599 -> context.getString(AppResources.string.error_server)
            else -> context.getString(AppResources.string.error_server_code, error.code())
        }
        is SocketTimeoutException -> context.getString(AppResources.string.error_timeout)
        is UnknownHostException, is ConnectException -> context.getString(AppResources.string.error_no_internet)
        is IOException -> error.message?.takeIf { it.isNotBlank() }
            ?.let { context.getString(AppResources.string.error_network_prefix) + it }
            ?: context.getString(AppResources.string.error_network_check)
        else -> error.message?.takeIf { it.isNotBlank() }
            ?: context.getString(AppResources.string.error_unknown)
    }

    /** The error body's "message" or "error" field; null when the body is empty or not JSON. */
    private fun serverMessage(error: HttpException): String? = runCatching {
        val body = error.response()?.errorBody()?.string()
        if (body.isNullOrBlank()) return@runCatching null
        val json = JSONObject(body)
        listOf("message", "error").firstNotNullOfOrNull { key ->
            json.optString(key).takeIf { it.isNotBlank() }
        }
    }.getOrNull()
}

package com.weldenia.core.utils

/**
 * Outcome of a repository call: Success carries the data, Error a message fit to show the user
 * and the exception behind it, if any.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val message: String, val cause: Throwable? = null) : Result<Nothing>()

    data object Loading : Result<Nothing>()

    /**
     * Inline, so both branches may call suspend functions. onFailure gets an exception whose
     * message is the Error's message.
     */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Error -> onFailure(Exception(message, cause))
        Loading -> onFailure(IllegalStateException("Result is still loading"))
    }
}

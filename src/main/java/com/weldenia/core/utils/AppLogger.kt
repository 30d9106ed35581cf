/*
 * Wraps android.util.Log with a single tag; e passes the throwable along, and it may be null.
 */
package com.weldenia.core.utils

import android.util.Log

/** App-wide log lines under one tag. */
object AppLogger {
    private const val TAG = "Weldenia"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}

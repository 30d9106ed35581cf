/*
 * Tells single taps from double taps on the widget photo, using one shared timer on the main
 * looper. The first tap schedules the single-tap action 400 ms later. A second tap inside that
 * window cancels it and runs the double-tap action instead.
 */
package com.weldenia.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Widget photo gestures: a single tap runs after the double-tap window has passed,
 * a second tap within that window cancels it, vibrates and runs the double-tap action.
 */
object WidgetPhotoTapHandler {
    private const val DOUBLE_TAP_WINDOW_MS = 400L

    private val handler = Handler(Looper.getMainLooper())
    private var lastTapAt = 0L
    private var pendingSingleTap: Runnable? = null

    fun onPhotoTap(
        context: Context,
        onSingleTap: () -> Unit,
        onDoubleTap: () -> Unit
    ) {
        val now = System.currentTimeMillis()
        // Taps at 1000 and 1300 ms differ by 300, so the second tap is a double tap. Resetting
        // lastTapAt to 0 makes a third tap start a new sequence.
        if (now - lastTapAt <= DOUBLE_TAP_WINDOW_MS) {
            pendingSingleTap?.let(handler::removeCallbacks)
            pendingSingleTap = null
            lastTapAt = 0L
            vibrate(context)
            onDoubleTap()
            return
        }
        lastTapAt = now
        pendingSingleTap?.let(handler::removeCallbacks)
        val runnable = Runnable {
            pendingSingleTap = null
            onSingleTap()
        }
        pendingSingleTap = runnable
        handler.postDelayed(runnable, DOUBLE_TAP_WINDOW_MS)
    }

    private fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/*
 * Asks the launcher to pin one of three widget providers, chosen by size preset. The request
 * carries options from WidgetSizeHelper and a broadcast to WidgetPinnedReceiver, which the system
 * sends once the widget is placed.
 */
package com.weldenia.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Requests pinning the Weldenia widget on the home screen. */
class WidgetPinHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun isPinSupported(): Boolean {
        return AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported
    }

    /**
     * @return true if the launcher accepted the pin request flow; placement UI is OS-controlled.
     */
    fun requestPinWidget(widgetSize: String = "2x2"): Boolean {
        if (!isPinSupported()) return false
        val manager = AppWidgetManager.getInstance(context)
        // Only "3x2" and "4x2" pick the larger providers; "2x2" and any other string use the
        // default provider.
        val provider = when (widgetSize) {
            "3x2" -> WeldeniaFriendWidget3x3Provider::class.java
            "4x2" -> WeldeniaFriendWidget4x4Provider::class.java
            else -> WeldeniaFriendWidgetProvider::class.java
        }
        val extras = WidgetSizeHelper.optionsForPreset(widgetSize)
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // requests, and FLAG_IMMUTABLE stops the sender from changing its intent.
        val successCallback = PendingIntent.getBroadcast(
            context,
            PIN_REQUEST_CODE,
            Intent(context, WidgetPinnedReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return manager.requestPinAppWidget(
            ComponentName(context, provider),
            extras,
            successCallback
        )
    }

    companion object {
        private const val PIN_REQUEST_CODE = 42001
    }
}

/*
 * Reports whether any widget from the three friend widget providers is placed, by asking
 * AppWidgetManager for each provider's widget IDs and stopping at the first non-empty list.
 */
package com.weldenia.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

object WidgetHomescreenHelper {
    fun isHomescreenWidgetInstalled(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val providers = listOf(
            WeldeniaFriendWidgetProvider::class.java,
            WeldeniaFriendWidget3x3Provider::class.java,
            WeldeniaFriendWidget4x4Provider::class.java
        )
        return providers.any { provider ->
            manager.getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()
        }
    }
}

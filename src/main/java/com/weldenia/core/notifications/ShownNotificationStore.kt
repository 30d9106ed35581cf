package com.weldenia.core.notifications

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Remembers which server notifications were already shown in the system tray, so a sync that
 * returns them again does not show them twice.
 */
class ShownNotificationStore(
    @ApplicationContext private val context: Context
) {
    private val prefs get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isShown(id: String): Boolean = id in prefs.getStringSet(KEY_IDS, emptySet()).orEmpty()

    @Synchronized
    fun markShown(id: String) {
        val ids = prefs.getStringSet(KEY_IDS, emptySet()).orEmpty() + id
        prefs.edit().putStringSet(KEY_IDS, ids).apply()
    }

    private companion object {
        const val PREFS_NAME = "weldenia_shown_notifications"
        const val KEY_IDS = "shown_ids"
    }
}

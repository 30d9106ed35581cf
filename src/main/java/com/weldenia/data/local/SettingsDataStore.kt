/*
 * Maps four stored preferences to an AppSettings value and back, filling any absent key with a
 * default (true, true, "English", "Automatic"). observe streams a fresh AppSettings on every store
 * change, and readSettings takes one snapshot. update runs a read-modify-write inside a single
 * edit, so the transform sees the stored values. All three share the settingsDataStore declared on
 * Context. Per-lens flash flags live in the same store but sit outside AppSettings.
 */
package com.weldenia.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class SettingsDataStore(
    @ApplicationContext private val context: Context
) {
    private val panelKey = booleanPreferencesKey("persistent_panel")
    private val walkieKey = booleanPreferencesKey("walkie_talkie")
    private val languageKey = stringPreferencesKey("language")
    private val appearanceKey = stringPreferencesKey("appearance")

    /**
     * Emits again each time the store changes; before anything is saved, it emits the defaults,
     * such as walkieTalkieEnabled = true.
     */
    fun observe(): Flow<AppSettings> = context.settingsDataStore.data.map { prefs ->
        AppSettings(
            persistentNotificationPanel = prefs[panelKey] ?: true,
            walkieTalkieEnabled = prefs[walkieKey] ?: true,
            language = prefs[languageKey] ?: "English",
            appearance = prefs[appearanceKey] ?: "Automatic"
        )
    }

    // Blocks the calling thread until the first stored value is read.
    fun readSettings(): AppSettings = runBlocking {
        val prefs = context.settingsDataStore.data.first()
        AppSettings(
            persistentNotificationPanel = prefs[panelKey] ?: true,
            walkieTalkieEnabled = prefs[walkieKey] ?: true,
            language = prefs[languageKey] ?: "English",
            appearance = prefs[appearanceKey] ?: "Automatic"
        )
    }

    suspend fun update(transform: (AppSettings) -> AppSettings) {
        // The read and the write share one edit block, which DataStore runs one at a time, so two
        // concurrent updates cannot both start from the same old values.
        context.settingsDataStore.edit { prefs ->
            val current = AppSettings(
                persistentNotificationPanel = prefs[panelKey] ?: true,
                walkieTalkieEnabled = prefs[walkieKey] ?: true,
                language = prefs[languageKey] ?: "English",
                appearance = prefs[appearanceKey] ?: "Automatic"
            )
            val updated = transform(current)
            // All four keys are written back even when transform changes only one, so after the
            // first update the defaults become stored values.
            prefs[panelKey] = updated.persistentNotificationPanel
            prefs[walkieKey] = updated.walkieTalkieEnabled
            prefs[languageKey] = updated.language
            prefs[appearanceKey] = updated.appearance
        }
    }

    /** The camera screen's flash choice, kept per lens ("front" or "back"). */
    suspend fun setCameraLensFlash(lens: String, enabled: Boolean) {
        // The key is built from lens, so "back" becomes camera_flash_back; any other string
        // silently creates a separate key.
        context.settingsDataStore.edit { it[booleanPreferencesKey("camera_flash_$lens")] = enabled }
    }
}

/*
 * Persists voice log entries as one JSON array under a single preferences key, newest first. Each
 * append runs inside a DataStore edit that decodes the stored list, prepends the entry and writes
 * the whole array back, so DataStore applies overlapping appends one after another. observeLogs
 * decodes the same key on every emission through the shared decode helper.
 */
package com.weldenia.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldenia.domain.model.VoiceLogEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class WalkieTalkieStore(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    private val logsKey = stringPreferencesKey("voice_logs_json")

    suspend fun appendLog(entry: VoiceLogEntry) {
        context.walkieDataStore.edit { prefs ->
            val current = decode(prefs[logsKey])
            // Re-encodes the full list on every append, so write cost grows with the number of
            // stored entries.
            prefs[logsKey] = gson.toJson(listOf(entry) + current)
        }
    }

    suspend fun clearLogs() {
        context.walkieDataStore.edit { prefs ->
            prefs.remove(logsKey)
        }
    }

    fun observeLogs(): Flow<List<VoiceLogEntry>> =
        context.walkieDataStore.data.map { prefs -> decode(prefs[logsKey]) }

    // Missing, blank or unparsable JSON yields an empty list.
    private fun decode(json: String?): List<VoiceLogEntry> {
        if (json.isNullOrBlank()) return emptyList()
        return runCatching {
            val type = object : TypeToken<List<VoiceLogEntry>>() {}.type
            gson.fromJson<List<VoiceLogEntry>>(json, type)
        }.getOrDefault(emptyList())
    }
}

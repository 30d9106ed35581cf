/*
 * Stores a user's friends, incoming and outgoing friend requests, and the shared notifications and
 * widgets as JSON strings in one preferences DataStore reached through the context. Each save
 * serialises a whole list with Gson and overwrites its key, and each observe maps every DataStore
 * emission back to a list through decodeList. Friends and request keys carry the user id, so users
 * do not share those lists, while widgets and notifications have one key for everyone.
 * ensureFriendsSeeded should run before friends are observed, so that an outdated seed version is
 * reset first.
 */
package com.weldenia.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldenia.R
import com.weldenia.domain.model.AppNotification
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.FriendRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SocialLocalDataSource(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    private val widgetsKey = stringPreferencesKey("widgets_json")
    private val notificationsKey = stringPreferencesKey("notifications_json")

    /**
     * Builds a per-user key, so "friends_json_" followed by the id keeps each user's friends apart
     * in the same store.
     */
    private fun friendsKey(userId: String) = stringPreferencesKey("friends_json_$userId")
    private fun friendsSeedVersionKey(userId: String) = stringPreferencesKey("friends_seed_v_$userId")
    private fun incomingRequestsKey(userId: String) = stringPreferencesKey("incoming_requests_json_$userId")
    private fun outgoingRequestsKey(userId: String) = stringPreferencesKey("outgoing_requests_json_$userId")

    /**
     * Returns the fallback for a missing or blank string, and also when Gson throws on malformed
     * JSON, so readers never fail on bad stored data.
     */
    private inline fun <reified T> decodeList(json: String?, fallback: List<T>): List<T> {
        if (json.isNullOrBlank()) return fallback
        return runCatching {
            gson.fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type)
        }.getOrElse { fallback }
    }

    /**
     * Supplies the single not-installed ALL_FRIENDS widget that observeWidgets shows when nothing
     * readable is stored.
     */
    private fun defaultWidgets(): List<AppWidget> {
        return listOf(
            AppWidget(
                id = "w1",
                title = context.getString(R.string.widget_all_friends_title),
                subtitle = context.getString(R.string.widgets_for_all_friends),
                type = com.weldenia.domain.model.WidgetType.ALL_FRIENDS,
                emoji = "📱",
                isInstalled = false
            )
        )
    }

    /**
     * Returns early only when the stored version is at least the target and a non-blank list
     * exists; a missing or non-numeric version counts as 0.
     */
    suspend fun ensureFriendsSeeded(userId: String) {
        val currentPrefs = context.socialDataStore.data.first()
        val currentVersion = currentPrefs[friendsSeedVersionKey(userId)]?.toIntOrNull() ?: 0
        val currentList = currentPrefs[friendsKey(userId)]
        
        val targetVersion = DemoSocialSeed.FRIENDS_SEED_VERSION
        if (currentVersion >= targetVersion && !currentList.isNullOrBlank()) return
        
        // Reset the stored friends list, then record the seed version
        saveFriends(userId, emptyList())
        context.socialDataStore.edit { prefs ->
            prefs[friendsSeedVersionKey(userId)] = targetVersion.toString()
        }
    }

    /**
     * Wipes every key, including every user's friends and requests, not only the current user's.
     */
    suspend fun clearAll() {
        context.socialDataStore.edit { it.clear() }
    }

    fun observeFriends(userId: String): Flow<List<Friend>> = context.socialDataStore.data.map { prefs ->
        decodeList(prefs[friendsKey(userId)], emptyList<Friend>())
    }

    suspend fun saveFriends(userId: String, friends: List<Friend>) {
        context.socialDataStore.edit { prefs ->
            prefs[friendsKey(userId)] = gson.toJson(friends)
        }
    }

    fun observeNotifications(): Flow<List<AppNotification>> = context.socialDataStore.data.map { prefs ->
        decodeList(prefs[notificationsKey], emptyList<AppNotification>())
    }

    suspend fun saveNotifications(notifications: List<AppNotification>) {
        context.socialDataStore.edit { prefs ->
            prefs[notificationsKey] = gson.toJson(notifications)
        }
    }

    /**
     * Falls back to the default widget when nothing readable is stored, and keeps each stored
     * widget's id, emoji and installed state.
     */
    fun observeWidgets(): Flow<List<AppWidget>> = context.socialDataStore.data.map { prefs ->
        val fromPrefs = decodeList(prefs[widgetsKey], defaultWidgets())
        // Drops every widget type other than ALL_FRIENDS, then replaces the stored title and
        // subtitle with the current string resources, so the saved text is never shown.
        fromPrefs.filter { it.type == com.weldenia.domain.model.WidgetType.ALL_FRIENDS }
            .map { widget ->
                widget.copy(
                    title = context.getString(R.string.widget_all_friends_title),
                    subtitle = context.getString(R.string.widgets_for_all_friends)
                )
            }
    }

    /**
     * The whole list is written, so callers must pass every widget they want kept, not just the
     * changed one.
     */
    suspend fun saveWidgets(widgets: List<AppWidget>) {
        context.socialDataStore.edit { prefs ->
            prefs[widgetsKey] = gson.toJson(widgets)
        }
    }

    fun observeIncomingRequests(userId: String): Flow<List<FriendRequest>> = 
        context.socialDataStore.data.map { prefs ->
            decodeList(prefs[incomingRequestsKey(userId)], emptyList<FriendRequest>())
        }

    /**
     * Replaces the user's entire incoming list, so removing one request means saving the list
     * without it.
     */
    suspend fun saveIncomingRequests(userId: String, requests: List<FriendRequest>) {
        context.socialDataStore.edit { prefs ->
            prefs[incomingRequestsKey(userId)] = gson.toJson(requests)
        }
    }

    fun observeOutgoingRequests(userId: String): Flow<List<FriendRequest>> = 
        context.socialDataStore.data.map { prefs ->
            decodeList(prefs[outgoingRequestsKey(userId)], emptyList<FriendRequest>())
        }

    /**
     * Outgoing requests use their own per-user key, so saving them never changes the incoming
     * list.
     */
    suspend fun saveOutgoingRequests(userId: String, requests: List<FriendRequest>) {
        context.socialDataStore.edit { prefs ->
            prefs[outgoingRequestsKey(userId)] = gson.toJson(requests)
        }
    }
}

/*
 * Keeps the signed-in session in the preferences DataStore reached through context.dataStore and
 * exposes it as Flows that emit again whenever the stored preferences change. saveSession writes
 * the token, user fields and logged-in flag together, and clearSession removes them. The last auth
 * method is stored separately, so it outlives sign-out.
 */
package com.weldenia.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.weldenia.domain.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val tokenKey = stringPreferencesKey("auth_token")
    private val userIdKey = stringPreferencesKey("user_id")
    private val usernameKey = stringPreferencesKey("username")
    private val avatarKey = stringPreferencesKey("avatar_url")
    private val emailKey = stringPreferencesKey("email")
    private val isLoggedInKey = booleanPreferencesKey("is_logged_in")
    private val lastAuthMethodKey = stringPreferencesKey("last_auth_method")

    val token: Flow<String?>
        get() = context.dataStore.data.map { it[tokenKey] }
    /**
     * Emits null while no user id is stored; any other missing field becomes an empty string.
     */
    fun getCurrentUser(): Flow<User?> = context.dataStore.data.map { prefs ->
            prefs[userIdKey]?.let { id ->
                User(
                    id = id,
                    username = prefs[usernameKey] ?: "",
                    email = prefs[emailKey] ?: "",
                    avatarUrl = prefs[avatarKey] ?: ""
                )
            }
        }
    /**
     * A flag that was never written reads as false.
     */
    val isLoggedIn: Flow<Boolean>
        get() = context.dataStore.data.map { it[isLoggedInKey] ?: false }
    val lastAuthMethod: Flow<String?>
        get() = context.dataStore.data.map { it[lastAuthMethodKey] }

    suspend fun saveLastAuthMethod(methodKey: String) {
        context.dataStore.edit { it[lastAuthMethodKey] = methodKey }
    }

    suspend fun saveSession(token: String, user: User) {
        // One edit call writes the token, user fields and flag together, so collectors never see a
        // token without its user.
        context.dataStore.edit { prefs ->
            prefs[tokenKey] = token
            prefs[userIdKey] = user.id
            prefs[usernameKey] = user.username
            prefs[avatarKey] = user.avatarUrl
            prefs[emailKey] = user.email
            prefs[isLoggedInKey] = true
        }
    }

    /**
     * Writes even with no session, but getCurrentUser still emits null until a user id exists.
     */
    suspend fun updateAvatar(avatarUrl: String) {
        context.dataStore.edit { it[avatarKey] = avatarUrl }
    }

    suspend fun updateUsername(username: String) {
        context.dataStore.edit { it[usernameKey] = username }
    }

    suspend fun clearSession() {
        // Leaves lastAuthMethodKey in place and sets the flag to false instead of removing it.
        context.dataStore.edit { prefs ->
            prefs.remove(tokenKey)
            prefs.remove(userIdKey)
            prefs.remove(usernameKey)
            prefs.remove(avatarKey)
            prefs.remove(emailKey)
            prefs[isLoggedInKey] = false
        }
    }
}

/*
 * Keeps the set of invited contact ids in a Preferences DataStore, exposing a live flow, a
 * one-shot read and an add operation.
 */
package com.weldenia.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * A single top-level delegate means one DataStore instance backs this file name.
 */
private val Context.invitedContactsDataStore by preferencesDataStore(
    name = "weldenia_invited_contacts",
)

class InvitedContactsStore(
    @ApplicationContext private val context: Context,
) {
    private val invitedKey = stringSetPreferencesKey("invited_contact_ids")

    fun observeInvitedIds(): Flow<Set<String>> =
        context.invitedContactsDataStore.data.map { it[invitedKey].orEmpty() }

    suspend fun getInvitedIds(): Set<String> = observeInvitedIds().first()

    suspend fun markInvited(contactId: String) {
        // edit applies this read-modify-write as one transaction, and adding an id already present
        // leaves the set unchanged.
        context.invitedContactsDataStore.edit { prefs ->
            val updated = prefs[invitedKey].orEmpty().toMutableSet()
            updated += contactId
            prefs[invitedKey] = updated
        }
    }
}

/*
 * Gives Context a module-internal preferences DataStore named weldenia_prefs, so callers share one
 * instance through this property.
 */
@file:JvmName("TokenDataStoreKt")

package com.weldenia.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "weldenia_prefs")

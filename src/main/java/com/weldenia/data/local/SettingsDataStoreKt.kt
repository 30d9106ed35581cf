/*
 * Declares the settings DataStore as a Context extension, kept in the preferences file named
 * weldenia_settings, one instance per process.
 */
@file:JvmName("SettingsDataStoreKt")

package com.weldenia.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "weldenia_settings")

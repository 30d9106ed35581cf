/*
 * Exposes the social preferences DataStore on Context, visible only inside this module, stored
 * under the name weldenia_social.
 */
@file:JvmName("SocialLocalDataSourceKt")

package com.weldenia.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.socialDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "weldenia_social"
)

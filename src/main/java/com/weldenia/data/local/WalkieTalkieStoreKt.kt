/*
 * Declares one process-wide preferences DataStore named weldenia_walkie, read and written by
 * WalkieTalkieStore.
 */
package com.weldenia.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.walkieDataStore by preferencesDataStore(name = "weldenia_walkie")

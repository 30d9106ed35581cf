/*
 * Defines the package-visible DataStore preferences key, named "language", that holds a string
 * value.
 */
package com.weldenia.core.locale;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class LocaleHelperKt {
    static final Preferences.Key<String> languageKey = PreferencesKeys.stringKey("language");
}

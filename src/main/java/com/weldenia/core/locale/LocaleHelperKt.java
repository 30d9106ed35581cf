package com.weldenia.core.locale;

import C.PreferencesKeys;

import o2.PreferenceKey;

public final class LocaleHelperKt {
    /**
     * Saved values are stored under the name "language"; renaming it loses values saved earlier.
     */
    static final PreferenceKey<String> languageKey = PreferencesKeys.stringKey("language");
}

/*
 * Singleton holding the fixed choice lists for the settings pickers: two language labels and three
 * appearance labels, built once when the class loads.
 */
package com.weldenia.presentation.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsOptions {
    public static final int $stable = 8;

    public static final SettingsOptions INSTANCE = new SettingsOptions();

    private static final List<String> languages;

    private static final List<String> appearances;

    private SettingsOptions() {
    }

    public final List<String> getAppearances() {
        return appearances;
    }

    public final List<String> getLanguages() {
        return languages;
    }

    static {
        // The getters return these same list objects on every call, and callers receive the
        // entries in the order written here.
        languages = CollectionsKt.listOf(new String[]{"English", "Русский"});
        appearances = CollectionsKt.listOf(new String[]{"Automatic", "Light", "Dark"});
    }
}

/*
 * Turns one AppSettings value into the result of a settings update chosen by kind: appearance,
 * language, or toggling the persistent panel.
 */
package com.weldenia.presentation.settings;

import B4.c_2;

import com.weldenia.data.local.AppSettings;

public final class SettingsSettingsConsumer implements c_2 {
    // Selects which settings update invoke() applies.
    public final int kind;
    /**
     * Its runtime type must match kind: a String for kinds 0 and 1, and the SettingsViewModel for
     * any other kind; otherwise invoke throws ClassCastException.
     */
    public final Object value;

    public SettingsSettingsConsumer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsViewModel$setAppearance$1.invoke$updateAppearance((String) this.value, (AppSettings) obj);
            case 1:
                return SettingsViewModel$setLanguage$1.invoke$updateLanguage((String) this.value, (AppSettings) obj);
            default:
                return SettingsViewModel$togglePersistentPanel$1.togglePersistentPanel$lambda$0((SettingsViewModel) this.value, (AppSettings) obj);
        }
    }
}

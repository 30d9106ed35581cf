/*
 * Wraps a stored callback and argument so a settings handler can run later through a no-argument
 * invoke(). The kind chosen at construction decides which static handler receives them and how the
 * two stored objects are cast.
 */
package com.weldenia.presentation.settings;

import B4.a_2;
import B4.c_2;

import w0.X_2;

public final class SettingsDeferredAction implements a_2 {
    // Selects which handler invoke() forwards to.
    public final int kind;
    public final o4.c_2 function;
    public final Object value;

    public SettingsDeferredAction(o4.c_2 function, Object value, int kind) {
        this.kind = kind;
        this.function = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The casts happen here, not in the constructor, so a kind paired with the wrong object
        // types fails with ClassCastException only when invoked.
        switch (this.kind) {
            case 0:
                return SettingsPickerScreensKt$LanguagePickerDialog$1.onRowClick((c_2) this.function, (String) this.value);
            case 1:
                return SettingsPickerScreensKt$LanguagePickerDialog$1.onRadioButtonClick((c_2) this.function, (String) this.value);
            default:
                return AccountSecurityScreenKt$AccountSecurityScreen$3.invoke$confirmDeleteAccount((a_2) this.function, (X_2) this.value);
        }
    }
}

/*
 * Packs a label, an action, a callback and a changed value so that a composable can be run later
 * with a composer and an int. Which of the two static composables runs depends on which
 * constructor built the object.
 */
package com.weldenia.presentation.settings;

import B4.a_2;
import B4.c_2;
import B4.e_2;

import com.weldenia.presentation.upload.CropPhotoScreenKt;

import w0.m_2;

public final class SettingsPickerFunction implements e_2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    public final String text;
    public final a_2 action;
    public final c_2 callback;
    public final int changed;

    /**
     * Takes the same parameter types as the other constructor in swapped order; passing the a_2
     * second selects kind 1, the crop-photo path, instead of the language picker.
     */
    public SettingsPickerFunction(String text, a_2 action, c_2 callback, int changed) {
        this.kind = 1;
        this.text = text;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    public SettingsPickerFunction(String text, c_2 callback, a_2 action, int changed) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed here, so a null second argument throws NullPointerException, and
                // any first argument that is not an m_2 throws ClassCastException.
                return SettingsPickerScreensKt.languagePickerDialogUpdate$lambda$9(this.text, this.action, this.callback, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return CropPhotoScreenKt.CropPhotoScreenUpdate$lambda$17(this.text, this.action, this.callback, this.changed, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}

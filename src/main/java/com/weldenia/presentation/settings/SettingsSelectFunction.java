/*
 * One-argument callback that carries the settings view model and a state holder into a static
 * handler chosen by kind.
 */
package com.weldenia.presentation.settings;

import B4.c_2;

import c0.r_2;

import w0.X_2;

public final class SettingsSelectFunction implements c_2 {
    // Selects which handler invoke() forwards to.
    public final int kind;
    public final SettingsViewModel viewModel;
    public final X_2 state;

    public SettingsSelectFunction(SettingsViewModel viewModel, X_2 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an r_2 argument, and every other kind treats the argument as a
                // String, so a mismatched type throws ClassCastException.
                return SettingsPickerScreensKt.appearancePickerDialog$lambda$8$lambda$6$lambda$5(this.viewModel, this.state, (r_2) obj);
            default:
                return SettingsScreenKt.SettingsScreen$lambda$24$lambda$23(this.viewModel, this.state, (String) obj);
        }
    }
}

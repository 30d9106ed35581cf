/*
 * Wraps one state object in a no-argument callback that closes the editor's dialog or opens or
 * closes a widget screen dialog.
 */
package com.weldenia.presentation.editor;

import B4.Function0;

import com.weldenia.presentation.widgets.WidgetScreensKt;

import w0.X_2;

public final class WidgetThunk implements Function0 {

    public final int variant;
    public final X_2 state;

    public WidgetThunk(X_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 uses the editor's closeDialog, 1 opens the widget dialog, and any other value
        // closes it.
        switch (this.variant) {
            case 0:
                return EditorScreenKt.closeDialog(this.state);
            case 1:
                return WidgetScreensKt.openDialog(this.state);
            default:
                return WidgetScreensKt.closeDialog(this.state);
        }
    }
}

/*
 * Wraps one EditorViewModel in a no-argument callback for one of eleven screen actions, from undo
 * and redo through to save. The variant chosen at construction decides which EditorScreenKt
 * handler receives the view model, so one class can back any button that needs nothing but the
 * view model.
 */
package com.weldenia.presentation.editor;

import B4.Function0;

public final class EditorScreenThunk implements Function0 {

    public final int variant;
    public final EditorViewModel viewModel;

    public EditorScreenThunk(EditorViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 9 each map to one handler; any other number, such as 10 or -1, reaches the
        // save handler through the default branch.
        switch (this.variant) {
            case 0:
                return EditorScreenKt.onUndo(this.viewModel);
            case 1:
                return EditorScreenKt.onRedo(this.viewModel);
            case 2:
                return EditorScreenKt.onClearDrawing(this.viewModel);
            case 3:
                return EditorScreenKt.onResetAdjustments(this.viewModel);
            case 4:
                return EditorScreenKt.onAddText(this.viewModel);
            case 5:
                return EditorScreenKt.onDeleteSelected(this.viewModel);
            case 6:
                return EditorScreenKt.onRotate(this.viewModel);
            case 7:
                return EditorScreenKt.onFlip(this.viewModel);
            case 8:
                return EditorScreenKt.onApplyFilter(this.viewModel);
            case 9:
                return EditorScreenKt.onCancel(this.viewModel);
            default:
                return EditorScreenKt.onSave(this.viewModel);
        }
    }
}

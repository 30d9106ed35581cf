/*
 * Packs six different no-argument editor actions into one Function0, where the variant number
 * picks the static handler that receives the stored receiver and argument. Both fields are stored
 * as plain Object, so the pairing of each variant with its receiver and argument types is checked
 * only by the casts inside invoke. Each call returns whatever the chosen handler returns.
 */
package com.weldenia.presentation.editor;

import B4.Function0;

import G0.v_2;

import w0.X_2;

import B4.Function1;

public final class EditorActionThunk implements Function0 {

    public final int variant;
    public final Object receiver;
    public final Object argument;

    public EditorActionThunk(Object receiver, int variant, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 are matched exactly; any other value, such as 5, a negative number or 9,
        // falls through to the confirm handler, which then needs an EditorViewModel receiver and a
        // Function1 argument.
        switch (this.variant) {
            case 0:
                v_2 history = (v_2) this.receiver;
                X_2 draggingStroke = (X_2) this.argument;
                return EditorPanelsKt$DrawingCanvasOverlay$1$1.onDragEnd(history, draggingStroke);
            case 1:
                return EditorScreenKt$EditorScreen$4$2.onStickerClicked((EditorViewModel) this.receiver, (PlacedSticker) this.argument);
            case 2:
                return EditorPanelsKt.onItemClick((Function1) this.receiver, (String) this.argument);
            case 3:
                return EditorScreenKt.onToolSelected((Function1) this.receiver, (EditorTool) this.argument);
            case 4:
                X_2 isDrawingState = (X_2) this.argument;
                return EditorScreenKt.onActionClick((Function0) this.receiver, isDrawingState);
            default:
                return EditorScreenKt.onConfirmClick((EditorViewModel) this.receiver, (Function1) this.argument);
        }
    }
}

/*
 * Routes two-argument gesture callbacks to editor handlers, with the variant selecting between a
 * stroke drag and moving a placed sticker or placed text. The target and argument fields hold the
 * state or view model and the item being moved, and invoke casts them together with the two
 * incoming values before forwarding.
 */
package com.weldenia.presentation.editor;

import B4.Function2;

import G0.v_2;

import b1.r_2;

import w0.X_2;

public final class EditorGestureLambda implements Function2 {

    public final int variant;
    public final Object target;
    public final Object argument;

    public EditorGestureLambda(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r_2 pointerScope = (r_2) obj;
                O0.c_2 dragAmount = (O0.c_2) obj2;
                v_2 strokeHistory = (v_2) this.target;
                X_2 draggingStroke = (X_2) this.argument;
                return EditorPanelsKt$DrawingCanvasOverlay$1$1.onDrag(strokeHistory, draggingStroke, pointerScope, dragAmount);
            case 1:
                // The incoming values arrive as boxed Float and are unboxed here, so a null value
                // throws NullPointerException instead of reaching the handler.
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                return EditorScreenKt$EditorScreen$4$2.onStickerMoved((EditorViewModel) this.target, (PlacedSticker) this.argument, floatValue, floatValue2);
            // Every variant other than 0 and 1 is treated as a text move, so the argument must
            // then be a PlacedText.
            default:
                float floatValue3 = (Float) obj;
                float floatValue4 = (Float) obj2;
                return EditorScreenKt$EditorScreen$4$2.onTextMoved((EditorViewModel) this.target, (PlacedText) this.argument, floatValue3, floatValue4);
        }
    }
}

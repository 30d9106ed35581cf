/*
 * Adapts pointer drag events to the drag handler of either the sticker overlay or the text
 * overlay, picked by variant. Each instance carries a confirm callback, two float limits and two
 * state objects, and invoke passes all of them with the incoming scope and offset to the chosen
 * handler. Both branches forward the same fields in the same order, so the two overlays share one
 * argument layout.
 */
package com.weldenia.presentation.editor;

import B4.Function2;

import b1.r_2;

import w0.X_2;

public final class OverlayLambda implements Function2 {
    public final int variant;
    public final X_2 offsetState;
    public final Function2 onConfirm;
    public final X_2 scaleState;
    /**
     * Both limits are passed through unchanged; nothing in this class reads, checks or clamps
     * them.
     */
    public final float limitX;
    public final float limitY;

    /**
     * Parameter order differs from field order: callback and limits come first, then offsetState
     * and scaleState, with variant last, so callers must match this order.
     */
    public OverlayLambda(Function2 onConfirm, float limitX, float limitY, X_2 offsetState, X_2 scaleState, int variant) {
        this.variant = variant;
        this.onConfirm = onConfirm;
        this.limitX = limitX;
        this.limitY = limitY;
        this.offsetState = offsetState;
        this.scaleState = scaleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r_2 pointerScope = (r_2) obj;
                O0.c_2 offset = (O0.c_2) obj2;
                Function2 pairCallback = this.onConfirm;
                float f = this.limitX;
                float f2 = this.limitY;
                X_2 draggingStroke = this.offsetState;
                X_2 isDrawingState = this.scaleState;
                return EditorPanelsKt$StickerOverlay$2$1.onDrag(pairCallback, f, f2, draggingStroke, isDrawingState, pointerScope, offset);
            // Any variant other than 0, not only 1, goes to the text overlay handler.
            default:
                r_2 pointerScope2 = (r_2) obj;
                O0.c_2 offset2 = (O0.c_2) obj2;
                Function2 pairCallback2 = this.onConfirm;
                float f3 = this.limitX;
                float f4 = this.limitY;
                X_2 draggingStroke2 = this.offsetState;
                X_2 isDrawingState2 = this.scaleState;
                return EditorPanelsKt$TextOverlay$2$1.onDrag(pairCallback2, f3, f4, draggingStroke2, isDrawingState2, pointerScope2, offset2);
        }
    }

}

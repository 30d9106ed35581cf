/*
 * Adapts one of two editor callbacks to a single-argument Function1, with the behaviour fixed by
 * the variant given at construction. Both branches cast the stored items and argument fields and
 * the incoming object, then forward them to a static helper in EditorPanelsKt or its nested
 * holder.
 */
package com.weldenia.presentation.editor;

import G0.v_2;

import java.util.List;

import w0.X_2;

import B4.Function1;

public final class CanvasLambda implements Function1 {

    public final int variant;
    public final List items;
    public final Object argument;

    public CanvasLambda(List items, Object argument, int variant) {
        this.variant = variant;
        this.items = items;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts happen on each invoke, so a field of the wrong type fails with ClassCastException
        // when the callback fires, not when it is built. Only variant 0 takes the drag-start path;
        // any other value builds grid items.
        switch (this.variant) {
            case 0:
                O0.c_2 offset = (O0.c_2) obj;
                v_2 history = (v_2) this.items;
                X_2 draggingStroke = (X_2) this.argument;
                return EditorPanelsKt$DrawingCanvasOverlay$1$1.onDragStart(history, draggingStroke, offset);
            default:
                d0.v_2 scope = (d0.v_2) obj;
                return EditorPanelsKt.buildGridItems(this.items, (Function1) this.argument, scope);
        }
    }

}

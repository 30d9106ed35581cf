/*
 * Gives the sticker layer and the text layer a single-argument callback that receives a scope
 * object and forwards it, with the stored state and size, to EditorPanelsKt. Variant 0 selects the
 * sticker layer; any other value selects the text layer.
 */
package com.weldenia.presentation.editor;

import P0.B_2;

import w0.X_2;

import B4.Function1;

public final class PanelPairInvoker implements Function1 {
    public final int variant;
    public final X_2 state;
    public final X_2 size;

    public PanelPairInvoker(X_2 state, X_2 size, int variant) {
        this.variant = variant;
        this.state = state;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                B_2 scope = (B_2) obj;
                return EditorPanelsKt.stickerLayer(this.state, this.size, scope);
            default:
                B_2 scope2 = (B_2) obj;
                return EditorPanelsKt.textLayer(this.state, this.size, scope2);
        }
    }
}

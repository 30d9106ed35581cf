/*
 * Forwards a stored string, an a_2 and a flags value, together with the cast first invoke argument
 * and the unboxed second one. Kind 0 sends them to the error screen and any other kind to the info
 * screen entry.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.e_2;

import com.weldenia.presentation.info.InfoScreenKt;

import w0.m_2;

public final class TextContentLambda implements e_2 {
    public final a_2 content;
    public final int flags;
    public final String text;
    public final int kind;

    public TextContentLambda(String text, a_2 content, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 consumer = (m_2) composerArg;
        int i = ((Integer) changedArg).intValue();

        switch (kind) {
            case 0:
                return CommonComponentsKt.recomposeErrorScreen(text, content, flags, consumer, i);
            default:
                return InfoScreenKt.infoScreenEntry(text, content, flags, consumer, i);
        }
    }
}

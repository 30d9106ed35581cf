/*
 * Holds a value, a content object and two flag values, and on invoke forwards them to one of six
 * render calls chosen by kind, with the first argument cast and the second unboxed. Value and
 * content are stored as Object and cast per kind, so a mismatch between kind and stored types
 * appears only as a ClassCastException inside invoke.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.e_2;

import I0.q_2;

import com.weldenia.presentation.post.PostDetailScreenKt;
import com.weldenia.presentation.theme.ThemeKt;
import com.weldenia.presentation.walkie.WalkieTalkieScreenKt;
import com.weldenia.presentation.walkie.WalkieTalkieViewModel;
import com.weldenia.presentation.widgets.WidgetSizeSelectorKt;
import com.weldenia.widget.WidgetSizePresets;

import java.util.List;

import s0.c2_2;

import w0.m_2;

public final class ComponentContentLambda implements e_2 {
    public final int extraFlags;
    public final int flags;
    public final Object content;
    public final Object value;
    public final int kind;

    public ComponentContentLambda(Object value, Object content, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 consumer = (m_2) composerArg;
        int i = ((Integer) changedArg).intValue();

        // content is cast to q_2 for kinds 0, 1, 2 and the default, to e_2 for the theme in kind
        // 3, and to WalkieTalkieViewModel for kind 4.
        switch (kind) {
            case 0:
                return CommonComponentsKt.recomposeWeldeniaSnackbar((String) value, (q_2) content, flags, extraFlags, consumer, i);
            case 1:
                return CommonComponentsKt.recomposeWeldeniaSnackbarHost((c2_2) value, (q_2) content, flags, extraFlags, consumer, i);
            case 2:
                return PostDetailScreenKt.likesTab((List) value, (q_2) content, flags, extraFlags, consumer, i);
            case 3:
                return ThemeKt.invokeWeldeniaTheme((String) value, (e_2) this.content, flags, extraFlags, consumer, i);
            case 4:
                return WalkieTalkieScreenKt.renderWalkieTalkieScreen((a_2) value, (WalkieTalkieViewModel) this.content, flags, extraFlags, consumer, i);
            // Any kind above 4 or below 0 renders the widget preview layout.
            default:
                return WidgetSizeSelectorKt.invokeWidgetPreviewLayout((WidgetSizePresets.PreviewStyle) value, (q_2) this.content, flags, extraFlags, consumer, i);
        }
    }
}

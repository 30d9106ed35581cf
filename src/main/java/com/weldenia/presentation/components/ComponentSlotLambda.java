/*
 * Captures up to three objects and two ints, and on invoke forwards them to one of nine render
 * calls chosen by kind, casting each object field to the type that call expects. Four constructors
 * fill the same fields in different ways: two fix kind and two take it as a parameter. The stored
 * types must match the casts for the chosen kind. Field names do not fit every kind; for example,
 * kind 4 keeps a list in data and a position in flags.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.c_2;
import B4.e_2;

import I0.q_2;

import com.weldenia.presentation.editor.EditorPanelsKt;
import com.weldenia.presentation.post.PostDetailScreenKt;
import com.weldenia.presentation.splash.SplashScreenKt;
import com.weldenia.presentation.splash.SplashViewModel;
import com.weldenia.presentation.upload.CameraScreenKt;
import com.weldenia.presentation.upload.UploadViewModel;
import com.weldenia.presentation.widgets.WidgetSizeSelectorKt;

import java.util.List;

import w0.m_2;

public final class ComponentSlotLambda implements e_2 {
    public final Object content;
    public final int flags;
    public final Object data;
    public final Object label;
    public final int kind;
    public final int extraFlags;

    /**
     * Always kind 3, the dark card, which casts data back to q_2, label to a_2 and content to e_2.
     */
    public ComponentSlotLambda(q_2 modifier, a_2 actionCallback, e_2 content, int flags, int extraFlags) {
        this.kind = 3;
        data = modifier;
        label = actionCallback;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Always kind 4, with the position carried in flags: new ComponentSlotLambda(list, 2, "x", cb,
     * 0) calls invokeFilterCarousel(list, 2, "x", cb, 0, composer, changed).
     */
    public ComponentSlotLambda(List list, int position, String text, c_2 callback, int extraFlags) {
        kind = 4;
        data = list;
        this.flags = position;
        label = text;
        content = callback;
        this.extraFlags = extraFlags;
    }

    public ComponentSlotLambda(Object label, Object data, Object content, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.data = data;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Places the modifier in data, which matches the q_2 cast that kinds 0, 2, 5 and the default
     * branch apply to data.
     */
    public ComponentSlotLambda(Object label, o4.c_2 content, q_2 modifier, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.content = content;
        data = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 consumer = (m_2) composerArg;
        int i = ((Integer) changedArg).intValue();

        switch (kind) {
            case 0:
                return WeldeniaComponentsKt.screenHeaderRecompose((String) label, (q_2) data, (e_2) content, flags, extraFlags, consumer, i);
            case 1:
                return WeldeniaComponentsKt.topBarRecompose((String) label, (a_2) data, (e_2) content, flags, extraFlags, consumer, i);
            case 2:
                return WeldeniaComponentsKt.orangeButtonRecompose((String) label, (a_2) content, (q_2) data, flags, extraFlags, consumer, i);
            case 3:
                return WeldeniaComponentsKt.darkCardRecompose((q_2) data, (a_2) label, (e_2) content, flags, extraFlags, consumer, i);
            case 4:
                return EditorPanelsKt.invokeFilterCarousel((List) data, flags, (String) label, (c_2) content, extraFlags, consumer, i);
            case 5:
                return PostDetailScreenKt.commentsTab((List) label, (c_2) content, (q_2) data, flags, extraFlags, consumer, i);
            case 6:
                return SplashScreenKt.showSplashScreen((a_2) label, (a_2) data, (SplashViewModel) content, flags, extraFlags, consumer, i);
            case 7:
                return CameraScreenKt.showUploadScreen((c_2) label, (c_2) data, (UploadViewModel) content, flags, extraFlags, consumer, i);
            // Every kind outside 0 to 7 reaches the widget size selector.
            default:
                return WidgetSizeSelectorKt.invokeWidgetSizeSelector((String) label, (c_2) content, (q_2) data, flags, extraFlags, consumer, i);
        }
    }
}

/*
 * Holds the arguments for either a menu row (kind 0) or a friend multi-selector (kind 1), and
 * forwards them on invoke with the cast first argument and the unboxed second argument. Each
 * constructor fixes kind, so the branch depends on which constructor was used.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.c_2;
import B4.e_2;

import V0.f_2;

import I0.q_2;

import com.weldenia.presentation.widgets.FriendMultiSelectorKt;

import java.util.List;
import java.util.Set;

import w0.m_2;

public final class SelectorContentLambda implements e_2 {
    public final Object selection;
    public final Object title;
    public final int flags;
    public final a_2 onSelect;
    public final Object items;
    public final int extraFlags;
    public final int kind;
    public final q_2 modifier;

    /**
     * The icon goes into items, the text into selection and the subtitle into title; invoke casts
     * them back to f_2, String and String for kind 0.
     */
    public SelectorContentLambda(f_2 icon, String text, a_2 actionCallback, q_2 modifier, String subtitle, int flags, int extraFlags) {
        this.kind = 0;
        items = icon;
        this.selection = text;
        this.onSelect = actionCallback;
        this.modifier = modifier;
        this.title = subtitle;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Here title holds the c_2 callback rather than a string, and selection holds the Set,
     * matching the kind 1 casts.
     */
    public SelectorContentLambda(List list, Set set, a_2 actionCallback, c_2 callback, q_2 modifier, int flags, int extraFlags) {
        kind = 1;
        items = list;
        this.selection = set;
        onSelect = actionCallback;
        title = callback;
        this.modifier = modifier;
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
                return WeldeniaComponentsKt.menuRowItemRecompose((f_2) items, (String) selection, onSelect, modifier, (String) title, flags, extraFlags, consumer, i);
            default:
                return FriendMultiSelectorKt.renderFriendMultiSelector((List) items, (Set) selection, onSelect, (c_2) title, modifier, flags, extraFlags, consumer, i);
        }
    }
}

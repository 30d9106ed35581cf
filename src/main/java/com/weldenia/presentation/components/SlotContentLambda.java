/*
 * Stores one value and a flags int, and on invoke passes the value, with the cast first argument
 * and the unboxed second argument, to one of five screen calls chosen by kind. The value is cast
 * per kind: a String for the empty state, a FeedViewModel for moments, a FriendsViewModel for
 * friends, an a_2 for the main screen and a WidgetsViewModel for the widgets screen.
 */
package com.weldenia.presentation.components;

import B4.a_2;
import B4.e_2;

import com.weldenia.presentation.feed.FeedViewModel;
import com.weldenia.presentation.feed.MomentsScreenKt;
import com.weldenia.presentation.friends.FriendsScreensKt;
import com.weldenia.presentation.friends.FriendsViewModel;
import com.weldenia.presentation.navigation.WeldeniaNavHostKt;
import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetsViewModel;

import w0.m_2;

public final class SlotContentLambda implements e_2 {
    public final Object value;
    public final int flags;
    public final int kind;

    /**
     * flags and kind come before value, and nothing checks that value fits the kind until invoke
     * casts it.
     */
    public SlotContentLambda(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                m_2 consumer = (m_2) composerArg;
                return CommonComponentsKt.recomposeEmptyState((String) value, flags, consumer, ((Integer) changedArg).intValue());
            case 1:
                m_2 momentsComposer = (m_2) composerArg;
                return MomentsScreenKt.momentsScreen((FeedViewModel) value, flags, momentsComposer, ((Integer) changedArg).intValue());
            case 2:
                m_2 friendsComposer = (m_2) composerArg;
                return FriendsScreensKt.renderFriendsScreen((FriendsViewModel) value, flags, friendsComposer, ((Integer) changedArg).intValue());
            case 3:
                m_2 navHostComposer = (m_2) composerArg;
                return WeldeniaNavHostKt.mainScreenUpdate((a_2) value, flags, navHostComposer, ((Integer) changedArg).intValue());
            // Any kind above 3 or below 0 renders the widgets screen.
            default:
                m_2 widgetsComposer = (m_2) composerArg;
                return WidgetScreensKt.recomposeWidgetsScreen((WidgetsViewModel) value, flags, widgetsComposer, ((Integer) changedArg).intValue());
        }
    }
}

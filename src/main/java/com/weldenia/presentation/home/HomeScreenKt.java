package com.weldenia.presentation.home;

import com.weldenia.presentation.auth.NavContentLambda;
import com.weldenia.presentation.feed.FeedScreensKt;

import w0.d_2;
import w0.l0_2;
import w0.m_2;
import w0.p_2;

public final class HomeScreenKt {
    public static final void HomeScreen(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.W(1688938650);
        // When i is 0 and B() is true the body is skipped; any nonzero i always draws the feed
        // screen.
        if (i == 0 && composerImpl.B()) {
            composerImpl.O();
        } else {
            FeedScreensKt.HomeScreen(null, composerImpl, 0, 1);
        }
        l0_2 endRestartGroup = composerImpl.t();
        // t() may return null, and then no lambda is attached.
        if (endRestartGroup != null) {
            endRestartGroup.d = new NavContentLambda(i, 2);
        }
    }

    private static final o4.p_2 HomeScreen$lambda$0(int i, m_2 composer, int i2) {
        HomeScreen(composer, d_2.Z(i | 1));
        return o4.p_2.a;
    }

    public static o4.p_2 homeScreenLambda(int i, m_2 composer, int i2) {
        return HomeScreen$lambda$0(i, composer, i2);
    }
}

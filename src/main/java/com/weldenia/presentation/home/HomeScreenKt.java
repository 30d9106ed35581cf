package com.weldenia.presentation.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.weldenia.presentation.feed.FeedScreensKt;

import kotlin.Unit;

public final class HomeScreenKt {
    public static final void HomeScreen(Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(1688938650);
        // When i is 0 and B() is true the body is skipped; any nonzero i always draws the feed
        // screen.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FeedScreensKt.HomeScreen(null, composerImpl, 0, 1);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // t() may return null, and then no lambda is attached.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, changed) -> homeScreenLambda(i, c, changed));
        }
    }

    private static final Unit HomeScreen$lambda$0(int i, Composer composer, int i2) {
        HomeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit homeScreenLambda(int i, Composer composer, int i2) {
        return HomeScreen$lambda$0(i, composer, i2);
    }
}

package com.weldenia.presentation.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.weldenia.presentation.feed.FeedScreensKt;

import kotlin.Unit;

public final class HomeScreenKt {
    public static final void HomeScreen(Composer composer, int changed) {
        composer.startRestartGroup(1688938650);
        // When changed is 0 and the composer is skipping the body is skipped; any nonzero changed
        // always draws the feed screen.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FeedScreensKt.HomeScreen(null, composer, 0, 1);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup() may return null, and then no lambda is attached.
        if (scope != null) {
            scope.updateScope((c, ignored) -> homeScreenLambda(changed, c, ignored));
        }
    }

    private static final Unit HomeScreen$lambda$0(int changed, Composer composer, int ignored) {
        HomeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit homeScreenLambda(int changed, Composer composer, int ignored) {
        return HomeScreen$lambda$0(changed, composer, ignored);
    }
}

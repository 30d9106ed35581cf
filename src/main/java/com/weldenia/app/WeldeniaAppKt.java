package com.weldenia.app;

import com.weldenia.presentation.theme.ThemeKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class WeldeniaAppKt {
    /**
     * changed holds the caller's changed flags and defaults the default mask. When bit 0 of
     * defaults is set, appearance becomes "Automatic".
     */
    public static final void WeldeniaApp(String appearance, Composer composer, final int changed, final int defaults) {
        int flags;
        composer.startRestartGroup(-412472123);
        // Bit 0 of defaults set means the theme argument was omitted by the caller.
        int appearanceDefaulted = defaults & 1;
        if (appearanceDefaulted != 0) {
            // An omitted argument is never compared; its bits 1-2 are forced to 6.
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            // This applies only when the caller supplied no flags for appearance: 4 if appearance
            // differs from last time, otherwise 2.
            flags = (composer.changed(appearance) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (appearanceDefaulted != 0) {
                // The default is applied only on the composing path, after the skip decision.
                appearance = "Automatic";
            }
            ThemeKt.WeldeniaTheme(appearance, ComposableSingletons$WeldeniaAppKt.INSTANCE.getLambda_2$app_release(), composer, (flags & 14) | 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original changed and defaults are captured, not the computed flags, so a restart
            // applies the default again.
            scope.updateScope(new ComposableForwarder(changed, defaults, 0, appearance));
        }
    }

    private static final Unit WeldeniaApp$lambda$0(String appearance, int changed, int defaults, Composer composer, int ignored) {
        // Setting bit 0 makes the restarted call run its body instead of skipping.
        WeldeniaApp(appearance, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartWeldeniaApp(String appearance, int changed, int defaults, Composer composer, int ignored) {
        return WeldeniaApp$lambda$0(appearance, changed, defaults, composer, ignored);
    }
}

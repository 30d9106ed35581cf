package com.weldenia.app;

import com.weldenia.presentation.theme.ThemeKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class WeldeniaAppKt {
    /**
     * i holds the caller's changed flags and i2 the default mask. When bit 0 of i2 is set, str
     * becomes "Automatic".
     */
    public static final void WeldeniaApp(String str, Composer composer, final int i, final int i2) {
        int flags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-412472123);
        // Bit 0 of i2 set means the theme argument was omitted by the caller.
        int i3 = i2 & 1;
        if (i3 != 0) {
            // An omitted argument is never compared; its bits 1-2 are forced to 6.
            flags = i | 6;
        } else if ((i & 6) == 0) {
            // This applies only when the caller supplied no flags for str: 4 if str differs from
            // last time, otherwise 2.
            flags = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((flags & 3) != 2 || !composerImpl.getSkipping()) {
            if (i3 != 0) {
                // The default is applied only on the composing path, after the skip decision.
                str = "Automatic";
            }
            ThemeKt.WeldeniaTheme(str, ComposableSingletons$WeldeniaAppKt.INSTANCE.getLambda_2$app_release(), composerImpl, (flags & 14) | 48, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The original i and i2 are captured, not the computed flags, so a restart applies the
            // default again.
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableForwarder(i, i2, 0, str));
        }
    }

    private static final Unit WeldeniaApp$lambda$0(String str, int i, int i2, Composer composer, int i3) {
        // Setting bit 0 makes the restarted call run its body instead of skipping.
        WeldeniaApp(str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit restartWeldeniaApp(String str, int i, int i2, Composer composer, int i3) {
        return WeldeniaApp$lambda$0(str, i, i2, composer, i3);
    }
}

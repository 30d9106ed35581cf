package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import com.weldenia.presentation.components.CommonComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * This is the restart callback that WeldeniaApp registers through endRestartGroup. It replays the
 * captured changed flags, default mask and theme.
 */
public final class ComposableForwarder implements Function2 {
    public final int $changed;
    public final int $flags;
    public final int lambdaKind;
    public final String $theme;

    public ComposableForwarder(int i, int i2, int i3, String str) {
        this.lambdaKind = i3;
        this.$theme = str;
        this.$changed = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This value is passed on as i3, which restartWeldeniaApp ignores.
        int iIntValue = (Integer) obj2;
        // lambdaKind selects the composable to restart: 0 is WeldeniaApp, anything else the common component.
        switch (this.lambdaKind) {
            case 0:
                return WeldeniaAppKt.restartWeldeniaApp(this.$theme, this.$changed, this.$flags, composer, iIntValue);
            default:
                CommonComponentsKt.LoadingScreen(this.$theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$flags);
                return Unit.INSTANCE;
        }
    }
}

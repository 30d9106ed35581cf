package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import com.weldenia.presentation.components.CommonComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * This is the restart callback that WeldeniaApp registers through endRestartGroup. It replays the
 * captured changed flags, default mask and appearance.
 */
public final class ComposableForwarder implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final int lambdaKind;
    public final String $appearance;

    public ComposableForwarder(int changed, int defaults, int lambdaKind, String appearance) {
        this.lambdaKind = lambdaKind;
        this.$appearance = appearance;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This value is passed on as the last argument, which restartWeldeniaApp ignores.
        int changed = (Integer) obj2;
        // lambdaKind selects the composable to restart: 0 is WeldeniaApp, anything else the common component.
        switch (this.lambdaKind) {
            case 0:
                return WeldeniaAppKt.restartWeldeniaApp(this.$appearance, this.$changed, this.$defaults, composer, changed);
            default:
                CommonComponentsKt.LoadingScreen(this.$appearance, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaults);
                return Unit.INSTANCE;
        }
    }
}

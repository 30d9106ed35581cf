/*
 * Wraps one of three composable calls as a two-argument function taking a Composer and a boxed
 * int. The constructor fixes a modifier, two ints and a selector. invoke() unpacks them and
 * forwards everything to the chosen composable, returning its result.
 */
package com.weldenia.presentation.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.weldenia.presentation.components.CommonComponentsKt;

import kotlin.jvm.functions.Function2;

public final class AuthOverlayLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int lambdaId;
    public final int $changed;
    public final Modifier $message;
    public final int defaults;

    /**
     * The argument order is modifier, then $changed, then defaults, with the selector last. For
     * example, new AuthOverlayLambda(m, 0, 1, 1) routes invoke() to restartModifierComposable with
     * 0 and 1.
     */
    public AuthOverlayLambda(Modifier modifier, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.$message = modifier;
        this.$changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Modifier modifier = this.$message;
        int i2 = this.$changed;
        int i3 = this.defaults;
        switch (i) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer. Otherwise the cast or
                // unboxing throws before any composable runs.
                return AuthLoadingOverlayKt.AppLoadingOverlay(modifier, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CommonComponentsKt.restartModifierComposable(modifier, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
            // Any selector other than 0 or 1, negative ones included, lands here.
            default:
                return CommonComponentsKt.MiniPlayerContainer(modifier, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

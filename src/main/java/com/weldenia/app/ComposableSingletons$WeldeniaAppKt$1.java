package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import com.weldenia.presentation.navigation.WeldeniaNavHostKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Body of lambda_1. It composes WeldeniaNavHost and nothing else, and is reached only through
 * ComposableSingletons$WeldeniaAppKt.getLambda_1$app_release.
 */
final class ComposableSingletons$WeldeniaAppKt$1 implements Function2 {
    public static final ComposableSingletons$WeldeniaAppKt$1 INSTANCE = new ComposableSingletons$WeldeniaAppKt$1();

    public ComposableSingletons$WeldeniaAppKt$1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; otherwise it always runs.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        WeldeniaNavHostKt.WeldeniaNavHost(composer, 0);
    }
}

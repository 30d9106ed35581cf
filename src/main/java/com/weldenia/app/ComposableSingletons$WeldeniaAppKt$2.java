package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import s0.p2_2;

import androidx.compose.runtime.Composer;

/**
 * Body of lambda_2, which WeldeniaApp passes to WeldeniaTheme as its content. It hands lambda_1 to
 * p2_2.a, so the nav host is nested inside it.
 */
final class ComposableSingletons$WeldeniaAppKt$2 implements Function2 {
    public static final ComposableSingletons$WeldeniaAppKt$2 INSTANCE = new ComposableSingletons$WeldeniaAppKt$2();

    public ComposableSingletons$WeldeniaAppKt$2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. skipToGroupEnd keeps the group structure consistent.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        p2_2.a(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$WeldeniaAppKt.INSTANCE.getLambda_1$app_release(), composer, 12582918, 126);
    }
}

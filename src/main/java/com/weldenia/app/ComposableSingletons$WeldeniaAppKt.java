package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import E0.c_2;

public final class ComposableSingletons$WeldeniaAppKt {
    public static final ComposableSingletons$WeldeniaAppKt INSTANCE = new ComposableSingletons$WeldeniaAppKt();

    /**
     * Both are static, so each is created once per class load and every composition reuses the
     * same instance. lambda_2 reads lambda_1 through its getter.
     */
    public static Function2 lambda_1 = new c_2(329966445, ComposableSingletons$WeldeniaAppKt$1.INSTANCE, false);

    public static Function2 lambda_2 = new c_2(1279436178, ComposableSingletons$WeldeniaAppKt$2.INSTANCE, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}

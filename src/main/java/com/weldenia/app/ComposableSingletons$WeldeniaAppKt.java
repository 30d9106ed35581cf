/*
 * Holds the two composable lambdas of the app shell as static singletons: lambda_2 is the theme
 * content and calls lambda_1, which composes the nav host; the getters just return them.
 */
package com.weldenia.app;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$WeldeniaAppKt {
    public static final ComposableSingletons$WeldeniaAppKt INSTANCE = new ComposableSingletons$WeldeniaAppKt();

    /**
     * The number is the lambda's group key, and false means the lambda is not tracked.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(329966445, false, ComposableSingletons$WeldeniaAppKt$1.INSTANCE);

    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1279436178, false, ComposableSingletons$WeldeniaAppKt$2.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}

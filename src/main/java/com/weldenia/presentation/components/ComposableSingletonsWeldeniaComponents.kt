/*
 * Holds three shared composable lambdas; the first two draw nothing.
 */
package com.weldenia.presentation.components

import androidx.compose.runtime.Composable
import com.weldenia.presentation.theme.WeldeniaColors
import s0.a0_2

object ComposableSingletonsWeldeniaComponentsKt {
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    /**
     * Passes Z0.c_2.r() and the theme's primary text color to a0_2.a.
     */
    internal val lambda_3: @Composable () -> Unit = {
        a0_2.a(Z0.c_2.r(), null, tint = WeldeniaColors.getTextPrimary())
    }
}

package com.weldenia.presentation.upload

import S2.B_2
import com.weldenia.presentation.theme.WeldeniaColors
import s0.a0_2

/**
 * Composable lambda singletons of the camera sub-screens: two icons tinted with the primary
 * text color.
 */
internal object CameraSubScreensLambdas {
    /**
     * The tint is looked up from WeldeniaColors each time the body runs, not captured once.
     */
    val lambda1 = E0.c_2(
        -1163783177,
        { composer: w0.m_2, changed: Int ->
            // Skips the body when the composer reports that nothing changed.
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                a0_2.a(
                    B_2.P(),
                    null,
                    null,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer, 48, 0b100
                )
            }
        },
        false,
    )

    /**
     * Same as lambda1 except the icon comes from D4.a_2.w(). D4.a_2 also holds the cached Download
     * vector used by the send photo screen.
     */
    val lambda2 = E0.c_2(
        -668494996,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                a0_2.a(
                    D4.a_2.w(),
                    null,
                    null,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer, 48, 0b100
                )
            }
        },
        false,
    )
}

package com.weldenia.presentation.upload

import P0.u_2
import androidx.compose.foundation.layout.c_2
import s0.a0_2

/**
 * Composable lambda singletons of the crop photo screen: two 28-unit icons tinted with
 * a fixed color.
 */
internal object CropPhotoScreenLambdas {
    val lambda1 = E0.c_2(
        999201764,
        { composer: w0.m_2, changed: Int ->
            // Skips the body when the composer reports that nothing changed.
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                // Both icons share this 28-unit size and the fixed tint u_2.d, so neither follows
                // the theme's text color.
                val iconModifier = c_2.k(I0.n_2.L, 28f)
                a0_2.a(e5.l_2.w(), null, iconModifier, u_2.d, composer, 3504, 0)
            }
        },
        false,
    )

    val lambda2 = E0.c_2(
        -1315949157,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                val iconModifier = c_2.k(I0.n_2.L, 28f)
                // Differs from lambda1 only in the icon, e5.d_2.v().
                a0_2.a(e5.d_2.v(), null, iconModifier, u_2.d, composer, 3504, 0)
            }
        },
        false,
    )
}

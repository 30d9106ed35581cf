/*
 * Holds four lambdas created once through E0.c_2, each handing a vector and a color to a0_2.a. Two
 * of them build their vectors ("Outlined.Tune" and "Outlined.Download") from hard-coded path
 * steps. They store the result in static fields (h_2.R and D4.a_2.c) that any later run reads
 * first. The other two reuse e5.l_2.w() and differ in the modifier, the color source and the flag
 * values they pass.
 */
package com.weldenia.presentation.upload

import A.A0_2
import C.h_2
import P0.T_2
import P0.u_2
import V0.G_2
import androidx.compose.foundation.layout.c_2
import com.weldenia.presentation.theme.WeldeniaColors
import s0.a0_2

/**
 * Composable lambda singletons of the send photo screen: the tune, download and other
 * action icons.
 */
internal object SendPhotoScreenLambdas {
    /**
     * Reads the cached vector from h_2.R, builds it only when that field is null, then draws it
     * with the 22f modifier and u_2.b, the same value used for the path fill.
     */
    val lambda1 = E0.c_2(
        1530948636,
        { composer: w0.m_2, changed: Int ->
            // Skips the body when the composer reports that nothing changed.
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                // Builds the "Outlined.Tune" vector once and caches it.
                var icon = h_2.R
                // Any run that finds the field null builds the vector from scratch. Runs that find
                // it set skip straight to drawing.
                if (icon == null) {
                    // Every coordinate in the steps below lies between 0 and 24, matching the four
                    // 24.0f values handed to V0.e_2. For example, the first point is (3, 17).
                    val builder = V0.e_2("Outlined.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = G_2.a
                    val fill = T_2(u_2.b)
                    // The steps are recorded in call order and form six groups, each starting with
                    // n and closed by e.
                    val path = A0_2(2)
                    path.n(3.0f, 17.0f)
                    path.u(2.0f)
                    path.k(6.0f)
                    path.u(-2.0f)
                    path.l(3.0f, 17.0f)
                    path.e()
                    path.n(3.0f, 5.0f)
                    path.u(2.0f)
                    path.k(10.0f)
                    path.l(13.0f, 5.0f)
                    path.l(3.0f, 5.0f)
                    path.e()
                    path.n(13.0f, 21.0f)
                    path.u(-2.0f)
                    path.k(8.0f)
                    path.u(-2.0f)
                    path.k(-8.0f)
                    path.u(-2.0f)
                    path.k(-2.0f)
                    path.u(6.0f)
                    path.k(2.0f)
                    path.e()
                    path.n(7.0f, 9.0f)
                    path.u(2.0f)
                    path.l(3.0f, 11.0f)
                    path.u(2.0f)
                    path.k(4.0f)
                    path.u(2.0f)
                    path.k(2.0f)
                    path.l(9.0f, 9.0f)
                    path.l(7.0f, 9.0f)
                    path.e()
                    path.n(21.0f, 13.0f)
                    path.u(-2.0f)
                    path.l(11.0f, 11.0f)
                    path.u(2.0f)
                    path.k(10.0f)
                    path.e()
                    path.n(15.0f, 9.0f)
                    path.k(2.0f)
                    path.l(17.0f, 7.0f)
                    path.k(4.0f)
                    path.l(21.0f, 5.0f)
                    path.k(-4.0f)
                    path.l(17.0f, 3.0f)
                    path.k(-2.0f)
                    path.u(6.0f)
                    path.e()
                    // The recorded steps in path.L must be handed to the builder before b() is
                    // called, so the stored vector contains them.
                    V0.e_2.a(builder, path.L, 0, fill)
                    icon = builder.b()
                    // Storing the vector here is what lets later runs skip the building step.
                    h_2.R = icon
                }
                val iconModifier = c_2.k(I0.n_2.L, 22f)
                a0_2.a(
                    icon,
                    null,
                    iconModifier,
                    u_2.b,
                    composer, 3504, 0
                )
            }
        },
        false,
    )

    /**
     * Passes 432 where lambda1 passes 3504. It also reads the primary text color from
     * WeldeniaColors on each run instead of using a fixed value.
     */
    val lambda2 = E0.c_2(
        1760642603,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                val iconModifier = c_2.k(I0.n_2.L, 28f)
                a0_2.a(
                    e5.l_2.w(),
                    null,
                    iconModifier,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    432,
                    0
                )
            }
        },
        false,
    )

    val lambda3 = E0.c_2(
        1446202274,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                // Builds the "Outlined.Download" vector once and caches it.
                var icon = D4.a_2.c
                // Uses the same cache-then-build pattern as lambda1, but stores its vector in
                // D4.a_2.c.
                if (icon == null) {
                    val builder = V0.e_2("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = G_2.a
                    val fill = T_2(u_2.b)
                    // These steps form three groups, and the fractional values 1.17 and 13.17 come
                    // in the second group.
                    val path = A0_2(2)
                    path.n(19.0f, 9.0f)
                    path.k(-4.0f)
                    path.l(15.0f, 3.0f)
                    path.l(9.0f, 3.0f)
                    path.u(6.0f)
                    path.l(5.0f, 9.0f)
                    path.m(7.0f, 7.0f)
                    path.m(7.0f, -7.0f)
                    path.e()
                    path.n(11.0f, 11.0f)
                    path.l(11.0f, 5.0f)
                    path.k(2.0f)
                    path.u(6.0f)
                    path.k(1.17f)
                    path.l(12.0f, 13.17f)
                    path.l(9.83f, 11.0f)
                    path.l(11.0f, 11.0f)
                    path.e()
                    path.n(5.0f, 18.0f)
                    path.k(14.0f)
                    path.u(2.0f)
                    path.l(5.0f, 20.0f)
                    path.e()
                    V0.e_2.a(builder, path.L, 0, fill)
                    icon = builder.b()
                    D4.a_2.c = icon
                }
                // The vector is drawn with the 28f modifier and the primary text color, which is
                // the same pairing as lambda2.
                val iconModifier = c_2.k(I0.n_2.L, 28f)
                a0_2.a(
                    icon,
                    null,
                    iconModifier,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    432,
                    0
                )
            }
        },
        false,
    )

    /**
     * Unlike lambda2, this lambda passes no modifier and uses the secondary text color, with flags
     * 0b110000 and 0b100.
     */
    val lambda4 = E0.c_2(
        1680608980,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                a0_2.a(
                    e5.l_2.w(),
                    null,
                    null,
                    WeldeniaColors.getTextSecondary(composer, 6),
                    composer, 0b110000, 0b100
                )
            }
        },
        false,
    )
}

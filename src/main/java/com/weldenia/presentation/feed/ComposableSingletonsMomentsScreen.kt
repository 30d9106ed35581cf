/*
 * Holds five composable lambdas for the Moments screen, each wrapped once by E0.c_2 under its own
 * key and kept in a property of this object for reuse. They draw a tinted notifications icon, a
 * skeleton list item, two b0.e_2.b calls with modifiers built from 12f and 80f, and a full-width
 * box whose progress indicator is tinted with WeldeniaColors.getOrange. The notifications vector
 * is built on first use and stored in t_2.c, which later calls read instead of rebuilding. As in
 * the feed singletons, each lambda tests its changed mask and composer.B() before emitting
 * anything, and calls O() when it skips.
 */
package com.weldenia.presentation.feed

import B4.e_2
import B4.f_2
import B4.g_2
import I0.n_2
import P0.T_2
import P0.u_2
import T2.t_2
import c0.c_2
import com.weldenia.presentation.components.FeedSkeletonItem
import com.weldenia.presentation.theme.WeldeniaColors
import h1.j_2
import j0.Q_2
import s0.a0_2
import s0.h1_2
import w0.m_2
import w0.p_2

/**
 * Composable singletons for the Moments screen.
 */
internal object ComposableSingletonsMomentsScreen {
    /**
     * With changed = 2 and B() true the icon is skipped; any other low two bits, such as 3, redraw
     * it.
     */
    val lambda_1: e_2 = E0.c_2(
        -1792194630,
        { composer: m_2, changed: Int ->
            if ((changed and 3) != 2 || !(composer as p_2).B()) {
                // Builds the notifications icon once and caches it
                var icon = t_2.c
                // The builder runs only while t_2.c is null; once the field is set, every call
                // reuses that vector.
                if (icon == null) {
                    val builder = V0.e_2("Outlined.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = T_2(u_2.b)
                    // Here the path is created already positioned by Q_2.b(12.0f, 22.0f), whereas
                    // the chat bubble starts from A0_2(2) followed by n.
                    val path = Q_2.b(12.0f, 22.0f)
                    path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.k(-4.0f)
                    path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.e()
                    path.n(18.0f, 16.0f)
                    path.u(-5.0f)
                    path.h(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                    path.l(13.5f, 4.0f)
                    path.h(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    path.q(-1.5f, 0.67f, -1.5f, 1.5f)
                    path.u(0.68f)
                    path.g(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                    path.u(5.0f)
                    path.m(-2.0f, 2.0f)
                    path.u(1.0f)
                    path.k(16.0f)
                    path.u(-1.0f)
                    path.m(-2.0f, -2.0f)
                    path.e()
                    path.n(16.0f, 17.0f)
                    path.l(8.0f, 17.0f)
                    path.u(-6.0f)
                    path.h(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
                    path.q(4.0f, 2.02f, 4.0f, 4.5f)
                    path.u(6.0f)
                    path.e()
                    // All three closed sequences in path.L go into the builder with a single fill.
                    V0.e_2.a(builder, path.L, 0, fill)
                    icon = builder.b()
                    // Writing the vector back to t_2.c is what lets later calls skip the builder.
                    t_2.c = icon
                }
                // The color is read on every call instead of being stored with the cached vector,
                // so the tint follows the current WeldeniaColors value without rebuilding the path.
                a0_2.a(icon, null, null, WeldeniaColors.getTextPrimary(composer, 6), composer, 48, 4)
            } else {
                (composer as p_2).O()
            }
        },
        false
    )
    /**
     * Same skeleton row as the feed's lambda_1; changed = 0x80 masks to 128 and may skip, while
     * 0x81 (129) always draws.
     */
    val lambda_2: g_2 = E0.c_2(
        -1172201506,
        { _: c_2, _: Int, composer: m_2, changed: Int ->
            // Skips when nothing changed and the composer allows skipping
            if ((changed and 0x81) == 128 && (composer as p_2).B()) {
                composer.O()
            } else {
                FeedSkeletonItem(null, composer, 0, 1)
            }
        },
        false
    )
    /**
     * A single b0.e_2.b call on a modifier built from n_2.L and 12f; changed = 0x10 can skip it.
     */
    val lambda_3: f_2 = E0.c_2(
        -1182734068,
        { _: c_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                composer.O()
            } else {
                b0.e_2.b(androidx.compose.foundation.layout.c_2.f(n_2.L, 12f), composer)
            }
        },
        false
    )
    /**
     * Same node sequence as the feed's progress box, with Y(), the O-based choice, V writes and
     * p(true) in the same order.
     */
    val lambda_4: f_2 = E0.c_2(
        -303700537,
        { _: c_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Full-width, padded, centered box node holding a progress indicator
                val modifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.d(n_2.L, 1.0f),
                    16f
                )
                val measurePolicy = b0.q_2.e(I0.b_2.P, false)
                val composerImpl = composer as p_2
                // Captured before the V writes so that the check below can compare it with K().
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = I0.a_2.d(modifier, composer)
                val constructor = j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                w0.d_2.V(j_2.e, measurePolicy, composer)
                w0.d_2.V(j_2.d, localMap, composer)
                val setKeyHash = j_2.f
                // With O clear and K() equal to keyHash, r is skipped; a new node or a different
                // key value triggers it.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    A.e_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                w0.d_2.V(j_2.c, materialized, composer)
                // Unlike the feed version, the indicator is given WeldeniaColors.getOrange where the
                // feed passes 0L.
                h1_2.a(null, WeldeniaColors.getOrange(composer, 6), 0.0f, 0L, 0, composer, 0, 29)
                // The indicator call ends in 29 rather than the feed's 31, so the two values
                // differ by the bit worth 2, matching the one argument, the second, that is
                // supplied here.
                composerImpl.p(true)
            }
        },
        false
    )
    /**
     * Same shape as lambda_3, but the modifier is built from 80f instead of 12f.
     */
    val lambda_5: f_2 = E0.c_2(
        -1073513556,
        { _: c_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                composer.O()
            } else {
                b0.e_2.b(androidx.compose.foundation.layout.c_2.f(n_2.L, 80f), composer)
            }
        },
        false
    )
}

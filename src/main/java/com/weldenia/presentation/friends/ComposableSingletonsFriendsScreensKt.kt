/*
 * Holds fourteen content lambdas for the friends screens, each wrapped once by E0.c_2 with its own
 * fixed integer key and a false flag, and kept in an internal val so every caller gets the same
 * instance. Twelve take a composer (m_2) and an Int; lambda_7 and lambda_14 also take a c_2 scope
 * first. Each lambda first runs the same early-exit check. Then it either passes a localized
 * string from Z0.c_2.H to K2_2.b, passes an image with a WeldeniaColors color to a0_2.a, or passes
 * a sized n_2.L value to b0.e_2.b. The only shared state is the icon cache in B_2.N, which
 * lambda_4 fills on first use.
 */
package com.weldenia.presentation.friends

import A.A0_2
import I0.n_2
import P0.T_2
import P0.u_2
import S2.B_2
import V0.G_2
import c0.c_2
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import j0.Q_2
import s0.K2_2
import s0.a0_2
import w0.m_2
import w0.p_2

/**
 * The backtick name contains a dollar sign, so Kotlin code refers to it only with the backticks.
 */
internal object `ComposableSingletons$FriendsScreensKt` {

    /**
     * Passes the a.a_2.t() image to a0_2.a with the primary text color; lambda_8 holds the same
     * body under a different key.
     */
    internal val lambda_1: B4.e_2<*, *, *> = E0.c_2(
        2136595103,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    // This runs only when the low two bits of restartable are exactly 2 (for
                    // example 6 and 3 is 2, but 7 and 3 is 3). If B() on the composer cast to p_2
                    // is then true, the lambda calls O() and returns without calling anything
                    // else.
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // The color is read through the composer on every run that gets past the early-exit
            // check, so the color follows whatever WeldeniaColors returns at that time.
            a0_2.a(a.a_2.t(), null, null, WeldeniaColors.getTextPrimary(composable, 6), composable, 48, 4)
        },
        false,
    )

    internal val lambda_2: B4.e_2<*, *, *> = E0.c_2(
        1471167967,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // The contacts_search text is looked up through the composer, so it follows the
            // current locale; lambda_12 repeats this body.
            K2_2.b(Z0.c_2.H(composable, R.string.contacts_search), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070)
        },
        false,
    )

    internal val lambda_3: B4.e_2<*, *, *> = E0.c_2(
        583130430,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // Passes 0L where other icon lambdas pass a color, and passes 12 rather than 4 as the
            // last argument; lambda_10 and lambda_13 are identical to this one.
            a0_2.a(B_2.S(), null, null, 0L, composable, 48, 12)
        },
        false,
    )

    internal val lambda_4: B4.e_2<*, *, *> = E0.c_2(
        -1149392529,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // Builds the three-dot icon once and caches it for later use.
            var moreVertIcon = B_2.N
            // B_2.N is a static field, so the path is built at most once per cached value, and any
            // other code that reads B_2.N gets this same vector.
            if (moreVertIcon == null) {
                // The builder is named Outlined.MoreVert and given a 24 by 24 size and viewport.
                val builder = V0.e_2("Outlined.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = G_2.a
                val fill = T_2(u_2.b)
                // The first subpath starts at (12, 8). Its four segment end offsets are (2,-2),
                // (-2,-2), (-2,2) and (2,2), which add up to zero, so path.e() closes it at the
                // same start point.
                val path: A0_2 = Q_2.b(12.0f, 8.0f)
                path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.q(-0.9f, -2.0f, -2.0f, -2.0f)
                path.q(-2.0f, 0.9f, -2.0f, 2.0f)
                path.q(0.9f, 2.0f, 2.0f, 2.0f)
                path.e()
                // The second subpath starts at (12, 10). It goes through the same four offsets in
                // a different order, so it also ends back at its start.
                path.n(12.0f, 10.0f)
                path.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.q(0.9f, 2.0f, 2.0f, 2.0f)
                path.q(2.0f, -0.9f, 2.0f, -2.0f)
                path.q(-0.9f, -2.0f, -2.0f, -2.0f)
                path.e()
                // The third subpath starts at (12, 16), 6 units below the second. Its offsets are
                // the same as the second's, so the three shapes are stacked down the x = 12 line.
                path.n(12.0f, 16.0f)
                path.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.q(0.9f, 2.0f, 2.0f, 2.0f)
                path.q(2.0f, -0.9f, 2.0f, -2.0f)
                path.q(-0.9f, -2.0f, -2.0f, -2.0f)
                path.e()
                // The whole path.L is added with the single solid fill T_2(u_2.b), and the vector
                // is only produced after all three subpaths are closed.
                V0.e_2.a(builder, path.L, 0, fill)
                moreVertIcon = builder.b()
                // The cache is written only after builder.b() succeeds, so the next run skips the
                // build only when a finished vector exists.
                B_2.N = moreVertIcon
            }
            // The cached icon is passed with the secondary text color, not the primary one.
            a0_2.a(moreVertIcon, null, null, WeldeniaColors.getTextSecondary(composable, 6), composable, 48, 4)
        },
        false,
    )

    internal val lambda_5: B4.e_2<*, *, *> = E0.c_2(
        39420023,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // The friends_add_widget string is passed with every other K2_2.b argument left at 0,
            // null or false, together with the same 131070 value used by the other text lambdas.
            K2_2.b(Z0.c_2.H(composable, R.string.friends_add_widget), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070)
        },
        false,
    )

    internal val lambda_6: B4.e_2<*, *, *> = E0.c_2(
        1262882094,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // Identical to the add-widget lambda except that it uses the friends_remove_friend
            // string.
            K2_2.b(Z0.c_2.H(composable, R.string.friends_remove_friend), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070)
        },
        false,
    )

    /**
     * Unlike the two-parameter lambdas, this one masks its Int with 0x11 and skips only when the
     * result is 0x10.
     */
    internal val lambda_7: B4.f_2<*, *, *, *> = E0.c_2(
        -1734904290,
        content@{ scope: c_2, restartable: m_2, bitsChanged: Int ->
            if ((bitsChanged and 0x11) == 0x10) {
                (restartable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // Passes n_2.L sized through androidx.compose.foundation.layout.c_2.k with 80 to
            // b0.e_2.b; lambda_14 does the same with 40.
            b0.e_2.b(androidx.compose.foundation.layout.c_2.k(n_2.L, 80), restartable)
        },
        false,
    )

    internal val lambda_8: B4.e_2<*, *, *> = E0.c_2(
        727527988,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            a0_2.a(a.a_2.t(), null, null, WeldeniaColors.getTextPrimary(composable, 6), composable, 48, 4)
        },
        false,
    )

    internal val lambda_9: B4.e_2<*, *, *> = E0.c_2(
        -2043879703,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // The add_friends_search_hint string is looked up through the composer on each run
            // that gets past the early-exit check.
            K2_2.b(Z0.c_2.H(composable, R.string.add_friends_search_hint), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070)
        },
        false,
    )

    internal val lambda_10: B4.e_2<*, *, *> = E0.c_2(
        -698125496,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            a0_2.a(B_2.S(), null, null, 0L, composable, 48, 12)
        },
        false,
    )

    internal val lambda_11: B4.e_2<*, *, *> = E0.c_2(
        172352175,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // Uses the same B_2.S() image as the 0L lambdas, but passes the orange color from
            // WeldeniaColors and 4 as the last argument.
            a0_2.a(B_2.S(), null, null, WeldeniaColors.getOrange(composable, 6), composable, 48, 4)
        },
        false,
    )

    internal val lambda_12: B4.e_2<*, *, *> = E0.c_2(
        63663425,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            K2_2.b(Z0.c_2.H(composable, R.string.contacts_search), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070)
        },
        false,
    )

    internal val lambda_13: B4.e_2<*, *, *> = E0.c_2(
        -1593444832,
        content@{ composable: m_2, restartable: Int ->
            if ((restartable and 0x3) == 0x2) {
                (composable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            a0_2.a(B_2.S(), null, null, 0L, composable, 48, 12)
        },
        false,
    )

    internal val lambda_14: B4.f_2<*, *, *, *> = E0.c_2(
        -1704073059,
        content@{ scope: c_2, restartable: m_2, bitsChanged: Int ->
            if ((bitsChanged and 0x11) == 0x10) {
                (restartable as p_2).run {
                    if (B()) {
                        O()
                        return@content
                    }
                }
            }
            // The only difference from lambda_7 is the value 40 instead of 80 given to c_2.k.
            b0.e_2.b(androidx.compose.foundation.layout.c_2.k(n_2.L, 40), restartable)
        },
        false,
    )
}

/*
 * Holds seven composable lambdas for the feed, each wrapped once by E0.c_2 with its own integer
 * key and kept in a property of this object, so callers reuse one instance instead of building a
 * new lambda on each composition. Each lambda first masks its changed bits and asks composer.B();
 * in the skip case it calls O() and emits nothing, otherwise it emits content. The content is a
 * skeleton list item, a full-width box with a progress indicator, four text labels read from
 * AppResources strings, and a chat bubble icon. The icon's vector is built on first use and kept
 * in the static field b3.f_2.e, which later calls read instead of rebuilding.
 */
package com.weldenia.presentation.feed

import A.A0_2
import B4.e_2
import B4.f_2
import B4.g_2
import I0.n_2
import P0.T_2
import P0.u_2
import b0.c0_2
import c0.c_2
import com.weldenia.AppResources
import com.weldenia.presentation.components.FeedSkeletonItem
import h1.j_2
import s0.K2_2
import s0.a0_2
import s0.h1_2
import w0.m_2
import w0.p_2

/**
 * Composable singletons for [FeedScreens].
 */
internal object ComposableSingletonsFeedScreens {
    /**
     * The scope and index arguments are ignored, so every item gets the same FeedSkeletonItem;
     * changed = 0x80 masks to 128 and may skip, while 0x81 masks to 129 and always draws.
     */
    val lambda_1: g_2 = E0.c_2(
        -2143899795,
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
     * The mask 0x11 is compared with 16, so changed = 0x10 can skip, but 0x11 (17) or 0x01 (1)
     * always rebuilds the box.
     */
    val lambda_2: f_2 = E0.c_2(
        -553133724,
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
                // keyHash is captured before the node calls so that it can be compared with K()
                // further down.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = I0.a_2.d(modifier, composer)
                val constructor = j_2.b
                composerImpl.Y()
                // When O is set, the constructor from j_2.b is passed to l; otherwise h0 runs, and
                // the V writes that follow run on both paths.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                w0.d_2.V(j_2.e, measurePolicy, composer)
                w0.d_2.V(j_2.d, localMap, composer)
                val setKeyHash = j_2.f
                // r runs whenever O is set, or when K() no longer returns the keyHash captured
                // above; if the value is unchanged and O is clear, the call is skipped.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    A.e_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                w0.d_2.V(j_2.c, materialized, composer)
                // Every argument except the composer is null or zero here, with 31 last; the
                // Moments box passes a colour and 29 instead.
                h1_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                // p(true) must stay after the indicator call so that the indicator is emitted
                // between Y() and this call.
                composerImpl.p(true)
            }
        },
        false
    )
    /**
     * The c0_2 scope is ignored; Z0.c_2.H looks up the post label on each run, so the text follows
     * the current resources.
     */
    val lambda_3: f_2 = E0.c_2(
        51660118,
        { _: c0_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Only the text and the composer are real values; every other slot is null, zero
                // or false, with 131070 last, the same as in the other three labels.
                K2_2.b(
                    Z0.c_2.H(composer, AppResources.string.feed_comment_post),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    )
    /**
     * Same shape as the post label, but for the cancel string.
     */
    val lambda_4: f_2 = E0.c_2(
        719042008,
        { _: c0_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                composer.O()
            } else {
                K2_2.b(
                    Z0.c_2.H(composer, AppResources.string.feed_comment_cancel),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
        },
        false
    )
    /**
     * The test is the reverse of the one above: with changed = 3, 3 != 2 so the label draws; with
     * changed = 2 it draws only if B() is false.
     */
    val lambda_5: e_2 = E0.c_2(
        -1661150307,
        { composer: m_2, changed: Int ->
            if ((changed and 3) != 2 || !(composer as p_2).B()) {
                K2_2.b(
                    Z0.c_2.H(composer, AppResources.string.feed_add_comment),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                (composer as p_2).O()
            }
        },
        false
    )
    /**
     * Same two-bit test as the add-comment label, applied to the hint string.
     */
    val lambda_6: e_2 = E0.c_2(
        654348311,
        { composer: m_2, changed: Int ->
            if ((changed and 3) != 2 || !(composer as p_2).B()) {
                K2_2.b(
                    Z0.c_2.H(composer, AppResources.string.feed_comment_hint),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                (composer as p_2).O()
            }
        },
        false
    )
    val lambda_7: e_2 = E0.c_2(
        1983599914,
        { composer: m_2, changed: Int ->
            if ((changed and 3) != 2 || !(composer as p_2).B()) {
                // Builds the chat bubble icon once and caches it
                var icon = b3.f_2.e
                // Only the first call, while the field is null, runs the builder; later calls
                // reuse the stored vector.
                if (icon == null) {
                    val builder = V0.e_2("Filled.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = T_2(u_2.b)
                    val path = A0_2(2)
                    path.n(20.0f, 2.0f)
                    path.l(4.0f, 2.0f)
                    path.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.u(18.0f)
                    path.m(4.0f, -4.0f)
                    path.k(14.0f)
                    path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.l(22.0f, 4.0f)
                    path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.e()
                    path.n(20.0f, 16.0f)
                    path.l(6.0f, 16.0f)
                    path.m(-2.0f, 2.0f)
                    path.l(4.0f, 4.0f)
                    path.k(16.0f)
                    path.u(12.0f)
                    path.e()
                    // Both closed sequences in path.L are added to the builder with the fill
                    // before builder.b() produces the icon.
                    V0.e_2.a(builder, path.L, 0, fill)
                    icon = builder.b()
                    // Storing the result in the shared field is what makes later calls skip the
                    // builder.
                    b3.f_2.e = icon
                }
                // This call passes 0L in the fourth slot and 12 last; the Moments icon passes a
                // colour there and 4.
                a0_2.a(icon, null, null, 0L, composer, 48, 12)
            } else {
                (composer as p_2).O()
            }
        },
        false
    )
}

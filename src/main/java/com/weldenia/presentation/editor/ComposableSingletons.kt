/*
 * Holds lambdas for the editor's exit dialog and screen. Each is built once through E0.c_2 with
 * its own integer key and a false flag, so callers reuse the same instances. Every lambda first
 * tests bits of its Int argument and may call composer.B(); when that path is taken it only calls
 * composer.O(). Otherwise the text lambdas pass a string resource and a WeldeniaColors colour to
 * K2_2.b, and the icon lambdas pass l_2.w() or d_2.v() to a0_2.a. No state is shared beyond the
 * composer argument.
 */
package com.weldenia.presentation.editor

import B4.e_2
import B4.f_2
import I0.n_2
import b0.c0_2
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import e5.d_2
import e5.l_2
import s0.K2_2
import s0.a0_2
import w0.m_2
import w0.p_2

/**
 * 编辑器面板相关的组合标签单例
 */
internal object EditorPanelsLambdas {
    // Lambda-1: 确认退出按钮文本
    internal val lambda_1: f_2 = E0.c_2(
        382709902,
        { scope: c0_2, composer: m_2, i: Int ->
            if (((i and 17) xor 16) == 0 && (composer as p_2).B()) {
                // Reached only when bit 0 of i is clear, bit 4 is set and composer.B() returns
                // true. For example, i = 16 gives (16 and 17) xor 16 = 0 and may take this path,
                // while i = 17 gives 1 and always goes to the else branch.
                composer.O()
            } else {
                // The confirm label is the only text here given v1.k_2.Q and the orange colour,
                // and its trailing integer arguments differ from those of the other text lambdas.
                K2_2.b(
                    Z0.c_2.H(composer, R.string.editor_exit_confirm), null, WeldeniaColors.getOrange(composer, 6), 0L, null,
                    v1.k_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
                )
            }
        },
        false,
    )

    // Lambda-2: 取消按钮文本
    internal val lambda_2: f_2 = E0.c_2(
        -899462384,
        { scope: c0_2, composer: m_2, i: Int ->
            if (((i and 17) xor 16) == 0 && (composer as p_2).B()) {
                // Uses the same bit test as lambda_1, since this lambda also takes a scope
                // argument ahead of composer.
                composer.O()
            } else {
                // The cancel label uses the primary text colour; its other arguments match the
                // title and description lambdas.
                K2_2.b(
                    Z0.c_2.H(composer, R.string.editor_exit_cancel), null, WeldeniaColors.getTextPrimary(composer, 6), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
            }
        },
        false,
    )

    // Lambda-3: 退出标题
    internal val lambda_3: e_2 = E0.c_2(
        -1058448939,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                // Two-argument lambdas test only the low two bits. i = 2 gives (2 and 3) = 2 and
                // may skip, while i = 0 or i = 3 always reaches the else branch.
                composer.O()
            } else {
                // The title uses editor_exit_title with the primary text colour.
                K2_2.b(
                    Z0.c_2.H(composer, R.string.editor_exit_title), null, WeldeniaColors.getTextPrimary(composer, 6), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
            }
        },
        false,
    )

    // Lambda-4: 退出描述
    internal val lambda_4: e_2 = E0.c_2(
        -1699535082,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Differs from the title only in its string resource and in using the secondary
                // text colour.
                K2_2.b(
                    Z0.c_2.H(composer, R.string.editor_exit_desc), null, WeldeniaColors.getTextSecondary(composer, 6), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
            }
        },
        false,
    )

    // Lambda-5: 图标（尺寸 28）
    internal val lambda_5: e_2 = E0.c_2(
        530231360,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Passes n_2.L with 28f as the third argument, where lambda_7 passes null for the
                // same icon source l_2.w().
                a0_2.a(
                    l_2.w(),
                    null,
                    androidx.compose.foundation.layout.c_2.k(n_2.L, 28f),
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    432,
                    0
                )
            }
        },
        false,
    )

    // Lambda-6: 图标（尺寸 28）
    internal val lambda_6: e_2 = E0.c_2(
        16152887,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Mirror of lambda_5 that takes d_2.v() as the icon source.
                a0_2.a(
                    d_2.v(),
                    null,
                    androidx.compose.foundation.layout.c_2.k(n_2.L, 28f),
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    432,
                    0
                )
            }
        },
        false,
    )

    // Lambda-7: 图标（默认尺寸）
    internal val lambda_7: e_2 = E0.c_2(
        1994565887,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Same icon as lambda_5, but with a null third argument and trailing integers 48
                // and 4 instead of 432 and 0.
                a0_2.a(
                    l_2.w(),
                    null,
                    null,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    48,
                    4
                )
            }
        },
        false,
    )

    // Lambda-8: 图标（默认尺寸）
    internal val lambda_8: e_2 = E0.c_2(
        -22962698,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Mirror of lambda_7 that uses d_2.v().
                a0_2.a(
                    d_2.v(),
                    null,
                    null,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    48,
                    4
                )
            }
        },
        false,
    )
}

/**
 * 编辑器屏幕标签单例
 */
internal object EditorScreenLambdas {
    // Lambda-1: 图标（默认尺寸）
    internal val lambda_1: e_2 = E0.c_2(
        402639676,
        { composer: m_2, i: Int ->
            if ((i and 3) == 2 && (composer as p_2).B()) {
                composer.O()
            } else {
                // Same arguments as EditorPanelsLambdas.lambda_7, but a separate instance created
                // under its own key.
                a0_2.a(
                    l_2.w(),
                    null,
                    null,
                    WeldeniaColors.getTextPrimary(composer, 6),
                    composer,
                    48,
                    4
                )
            }
        },
        false,
    )
}

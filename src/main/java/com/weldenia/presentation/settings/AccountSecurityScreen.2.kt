package com.weldenia.presentation.settings

import B4.e_2
import B4.f_2
import b0.c0_2
import com.weldenia.AppResources
import com.weldenia.presentation.theme.WeldeniaColors
import s0.K2_2
import w0.m_2
import w0.p_2

// Each block skips to the group end when nothing changed and the composer is skipping.
internal val deleteAccountConfirmLabel: f_2 = E0.c_2(1668184326, { textButton: c0_2, composer: m_2, changed: Int ->
    if ((changed and 17) != 16 || !(composer as p_2).B()) {
        // Mask 131066 is 131070 with the value 4 cleared, so the color passed third is applied
        // instead of its default. The other blocks keep 131070.
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.settings_delete_account_confirm),
            null, WeldeniaColors.getOrange(composer, 6), 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
        )
    } else {
        (composer as p_2).O()
    }
}, false)

/**
 * This cancel label passes 0L for color, unlike the orange confirm label above it.
 */
internal val deleteAccountCancelLabel: f_2 = E0.c_2(-729803512, { textButton: c0_2, composer: m_2, changed: Int ->
    if ((changed and 17) != 16 || !(composer as p_2).B()) {
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.common_cancel),
            null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    } else {
        (composer as p_2).O()
    }
}, false)

/**
 * Blocks with no leading parameter test changed against mask 3 and value 2 instead of 17 and 16.
 */
internal val deleteAccountTitle: e_2 = E0.c_2(-1714255987, { composer: m_2, changed: Int ->
    if ((changed and 3) != 2 || !(composer as p_2).B()) {
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.settings_delete_account_title),
            null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    } else {
        (composer as p_2).O()
    }
}, false)

internal val deleteAccountText: e_2 = E0.c_2(-765766258, { composer: m_2, changed: Int ->
    if ((changed and 3) != 2 || !(composer as p_2).B()) {
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.settings_delete_account_text),
            null, 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
    } else {
        (composer as p_2).O()
    }
}, false)

package com.weldenia.presentation.settings

import B4.f_2
import b0.c0_2
import com.weldenia.AppResources
import com.weldenia.presentation.theme.WeldeniaColors
import s0.K2_2
import w0.m_2
import w0.p_2

// Skips to the group end when nothing changed and the composer is skipping.
internal val pickerCancelLabel: f_2 = E0.c_2(-940212254, { textButton: c0_2, composer: m_2, changed: Int ->
    if ((changed and 17) != 16 || !(composer as p_2).B()) {
        // Mask 131066 clears the value 4 from 131070, so the secondary text color passed third is
        // applied.
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.common_cancel),
            null, WeldeniaColors.getTextSecondary(composer, 6), 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
        )
    } else {
        (composer as p_2).O()
    }
}, false)

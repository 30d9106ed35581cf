package com.weldenia.presentation.settings

import B4.f_2
import c0.c_2
import I0.n_2
import w0.m_2
import w0.p_2

// Skips to the group end when nothing changed and the composer is skipping.
internal val settingsBottomSpacer: f_2 = E0.c_2(1578148995, { item: c_2, composer: m_2, changed: Int ->
    if ((changed and 17) != 16 || !(composer as p_2).B()) {
        // The size 80 is fixed here and does not depend on item or state.
        b0.e_2.b(androidx.compose.foundation.layout.c_2.f(n_2.L, 80), composer)
    } else {
        (composer as p_2).O()
    }
}, false)

/*
 * Uses selectedTab as an index into tabPositions and builds a modifier from that position. It
 * passes this modifier, with the orange color, to the tab row defaults. A selectedTab outside the
 * list's range throws IndexOutOfBoundsException.
 */
package com.weldenia.presentation.friends

import I0.n_2
import com.weldenia.presentation.theme.WeldeniaColors
import s0.A2_2
import s0.y2_2
import w0.P0_2
import w0.m_2

class AddFriendsTabIndicator(
    val stateDelegate: P0_2
) : (List<y2_2>, m_2, Int) -> Unit {
    override fun invoke(tabPositions: List<y2_2>, composer: m_2, changed: Int) {
        val tabRowDefaults = A2_2.a
        val selectedPosition = tabPositions[`AddFriendsScreen$lambda$24`(stateDelegate).selectedTab]
        tabRowDefaults.a(I0.a_2.b(n_2.L, U.c_2(7, selectedPosition)), 0.0f,
            WeldeniaColors.getOrange(composer, 6), composer, 0, 2)
    }
}

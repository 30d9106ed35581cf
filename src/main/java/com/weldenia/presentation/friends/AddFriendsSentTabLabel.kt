/*
 * Shows the label for the sent-requests tab, using the add_friends_sent_requests string. The color
 * is orange when selectedTab is 1 and the secondary text color otherwise, so it is highlighted
 * exactly when the requests label is not. As in the requests label, the early return only happens
 * when bits 0-1 of changed equal 2 and the composer check passes.
 */
package com.weldenia.presentation.friends

import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import s0.K2_2
import w0.P0_2
import w0.m_2
import w0.p_2

class AddFriendsSentTabLabel(
    val stateDelegate: P0_2
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val text = Z0.c_2.H(composer, R.string.add_friends_sent_requests)
        val composerImpl: p_2
        val color: Long
        if (`AddFriendsScreen$lambda$24`(stateDelegate).selectedTab == 1) {
            composerImpl = composer as p_2
            composerImpl.U(1892799486)
            color = WeldeniaColors.getOrange(composerImpl, 6)
        } else {
            composerImpl = composer as p_2
            composerImpl.U(1892800261)
            color = WeldeniaColors.getTextSecondary(composerImpl, 6)
        }
        composerImpl.p(false)
        K2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131066)
    }
}

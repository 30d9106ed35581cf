/*
 * Lays out the two tabs of the add-friends screen: index 0 for requests and index 1 for sent
 * requests. For each tab, it works out whether the tab is selected from selectedTab in
 * stateDelegate. It keeps a click callback that calls viewModel.selectTab with that tab's index.
 * It also passes a label lambda wrapped with a fixed number. Both tabs read the same delegate, so
 * at most one of them is marked selected.
 */
package com.weldenia.presentation.friends

import s0.x2_2
import w0.P0_2
import w0.m_2
import w0.p_2

class AddFriendsTabs(
    val viewModel: AddFriendsViewModel,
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
        val requestsSelected = `AddFriendsScreen$lambda$24`(stateDelegate).selectedTab == 0
        val composerImpl = composer as p_2
        composerImpl.U(-1077629229)
        val viewModelChanged = composerImpl.h(viewModel)
        val model = viewModel
        var onRequestsClick: Any? = composerImpl.K()
        val empty = w0.l_2.a
        // The stored lambda is reused unless the view model reported a change or the slot holds
        // the empty marker, so each tab keeps a stable click handler across passes.
        if (viewModelChanged || onRequestsClick === empty) {
            onRequestsClick = { model.selectTab(0) }
            composerImpl.e0(onRequestsClick)
        }
        val requestsAction = onRequestsClick as () -> Unit
        composerImpl.p(false)
        x2_2.b(requestsSelected, requestsAction, null, false,
            E0.h_2.b(-846366098, AddFriendsRequestsTabLabel(stateDelegate), composerImpl), null, 0L, 0L,
            null, composerImpl, 24576)
        // selectedTab is read again here, from the same delegate as the first read.
        val sentSelected = `AddFriendsScreen$lambda$24`(stateDelegate).selectedTab == 1
        composerImpl.U(-1077621293)
        val viewModelChangedAgain = composerImpl.h(viewModel)
        val sentModel = viewModel
        var onSentClick: Any? = composerImpl.K()
        // The sent tab's callback is cached separately from the requests callback, in its own
        // slot.
        if (viewModelChangedAgain || onSentClick === empty) {
            onSentClick = { sentModel.selectTab(1) }
            composerImpl.e0(onSentClick)
        }
        val sentAction = onSentClick as () -> Unit
        composerImpl.p(false)
        x2_2.b(sentSelected, sentAction, null, false,
            E0.h_2.b(964400869, AddFriendsSentTabLabel(stateDelegate), composerImpl), null, 0L, 0L,
            null, composerImpl, 24576)
    }
}

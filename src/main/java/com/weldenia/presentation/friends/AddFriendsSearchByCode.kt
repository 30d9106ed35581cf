/*
 * Offers a search action that calls viewModel.searchByCode, but only when the check applied to the
 * current searchQuery returns false; otherwise nothing is emitted. The query is read through
 * stateDelegate, so the action appears or disappears as the query changes. The click lambda
 * captures the view model and is rebuilt only when the view model reports a change or nothing is
 * stored yet. It is then passed together with a shared content lambda.
 */
package com.weldenia.presentation.friends

import w0.P0_2
import w0.m_2
import w0.p_2

class AddFriendsSearchByCode(
    val viewModel: AddFriendsViewModel,
    val stateDelegate: P0_2
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed since the last composition.
        if ((changed and 3) == 2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        if (!K4.f_2.o0(`AddFriendsScreen$lambda$24`(stateDelegate).searchQuery)) {
            val composerImpl = composer as p_2
            composerImpl.U(-1077647147)
            val viewModelChanged = composerImpl.h(viewModel)
            val model = viewModel
            var onClick: Any? = composerImpl.K()
            if (viewModelChanged || onClick === w0.l_2.a) {
                onClick = { model.searchByCode() }
                composerImpl.e0(onClick)
            }
            val searchAction = onClick as () -> Unit
            composerImpl.p(false)
            s0.j0_2.e(searchAction, null, false, null, null,
                `ComposableSingletons$FriendsScreensKt`.lambda_11, composerImpl, 196608, 30)
        }
    }
}

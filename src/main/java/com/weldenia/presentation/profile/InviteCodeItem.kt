/*
 * Shows the invite code card. It reads the code from the view model and the subtitle from
 * resources, then gives InviteCodeCard two callbacks bound to viewModel.copyInviteCode and
 * viewModel.shareInviteCode. Each function reference is kept in its own slot across passes. A
 * reference is replaced only when h(viewModel) returns true or the slot holds the l_2.a marker.
 */
package com.weldenia.presentation.profile

import c0.c_2
import com.weldenia.R
import com.weldenia.presentation.components.InviteCodeCard
import kotlin.reflect.KFunction0
import w0.l_2
import w0.m_2
import w0.p_2

internal class InviteCodeItem(
    private val viewModel: ProfileViewModel,
) : (c_2, m_2, Int) -> Unit {

    override fun invoke(scope: c_2, composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0x11) == 0x10) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        // getInviteCode() runs on every pass that is not skipped, so the card shows whatever the
        // view model returns at that moment.
        val code = viewModel.getInviteCode()
        val subtitle = Z0.c_2.H(composer, R.string.profile_invite_code_subtitle)
        val composerImpl = composer as p_2
        composerImpl.U(1219699746)
        val invalidCopy = composerImpl.h(viewModel)
        var cachedCopy = composerImpl.K()
        val empty = l_2.a
        if (invalidCopy || cachedCopy === empty) {
            cachedCopy = viewModel::copyInviteCode
            composerImpl.e0(cachedCopy)
        }
        val onCopy = cachedCopy as KFunction0<Unit>
        composerImpl.p(false)
        composerImpl.U(1219701699)
        val invalidShare = composerImpl.h(viewModel)
        var cachedShare = composerImpl.K()
        if (invalidShare || cachedShare === empty) {
            cachedShare = viewModel::shareInviteCode
            composerImpl.e0(cachedShare)
        }
        val onShare = cachedShare as KFunction0<Unit>
        composerImpl.p(false)
        InviteCodeCard(code, subtitle, null, false, onCopy, onShare, composerImpl, 0, 12)
    }
}

/*
 * Builds the dismiss button of the logout dialog; its click only hides the dialog via
 * setShowLogoutDialog(showLogoutDialog, false).
 */
package com.weldenia.presentation.profile

import s0.j0_2
import w0.X_2
import w0.l_2
import w0.m_2
import w0.p_2

internal class LogoutDismissContent(
    private val showLogoutDialog: X_2,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0x3) == 0x2) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val composerImpl = composer as p_2
        composerImpl.U(130869448)
        var cached = composerImpl.K()
        // Unlike the confirm button there is no h(...) check here. The lambda is created only when
        // the slot holds l_2.a, and it keeps the showLogoutDialog passed on the pass that created
        // it.
        if (cached === l_2.a) {
            val onDismiss: () -> Unit = {
                setShowLogoutDialog(showLogoutDialog, false)
            }
            cached = onDismiss
            composerImpl.e0(cached)
        }
        composerImpl.p(false)
        j0_2.h((cached as () -> Unit), null, false, null, null, null, null, null, null,
            `ComposableSingletons$ProfileScreenKt`.INSTANCE.`getLambda_2$app_release`(), composerImpl, 805306374, 510)
    }
}

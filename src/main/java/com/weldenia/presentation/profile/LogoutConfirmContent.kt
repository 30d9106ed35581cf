/*
 * Builds the confirm button of the logout dialog. A click first hides the dialog through
 * setShowLogoutDialog(showLogoutDialog, false) and then calls viewModel.logout(). The click lambda
 * is reused until h(viewModel) returns true or the slot holds l_2.a. It is then passed to j0_2.h
 * with the getLambda_1 content.
 */
package com.weldenia.presentation.profile

import s0.j0_2
import w0.X_2
import w0.l_2
import w0.m_2
import w0.p_2

internal class LogoutConfirmContent(
    private val viewModel: ProfileViewModel,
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
        composerImpl.U(130859891)
        val invalid = composerImpl.h(viewModel)
        var cached = composerImpl.K()
        if (invalid || cached === l_2.a) {
            // The dialog flag is cleared before logout() runs, so it is already false even if
            // logout() throws.
            val onConfirm: () -> Unit = {
                setShowLogoutDialog(showLogoutDialog, false)
                viewModel.logout()
            }
            cached = onConfirm
            composerImpl.e0(cached)
        }
        composerImpl.p(false)
        j0_2.h((cached as () -> Unit), null, false, null, null, null, null, null, null,
            `ComposableSingletons$ProfileScreenKt`.INSTANCE.`getLambda_1$app_release`(), composerImpl, 805306368, 510)
    }
}

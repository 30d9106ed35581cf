/*
 * Renders one help row inside a DarkCard. The card receives rowContent wrapped by E0.h_2.b, and
 * that content draws a MenuRowItem with the help outline icon, the profile_widget_help label and a
 * click handler that calls viewModel.openInfo("widget_help"). The icon vector is kept in a.a_2.e
 * once built. The click lambda is reused across passes until h(viewModel) returns true.
 */
package com.weldenia.presentation.profile

import c0.c_2
import com.weldenia.R
import com.weldenia.presentation.components.DarkCard
import com.weldenia.presentation.components.MenuRowItem
import w0.l_2
import w0.m_2
import w0.p_2

internal class HelpItem(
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
        val rowContent: (m_2, Int) -> Unit = rowContent@{ rowComposer, rowChanged ->
            if ((rowChanged and 0x3) == 0x2) {
                val skipComposer = rowComposer as p_2
                if (skipComposer.B()) {
                    skipComposer.O()
                    return@rowContent
                }
            }
            // Build the help icon vector once and cache it
            var helpIcon = a.a_2.e
            // Construction runs only while a.a_2.e is null. Because the vector is stored on a
            // class field and not on this instance, every HelpItem reuses the first vector built.
            if (helpIcon == null) {
                val builder = V0.e_2("AutoMirrored.Outlined.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = P0.T_2(P0.u_2.b)
                val path = A.A0_2(2)
                path.n(11.0f, 18.0f)
                path.k(2.0f)
                path.u(-2.0f)
                path.k(-2.0f)
                path.u(2.0f)
                path.e()
                path.n(12.0f, 2.0f)
                path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.q(4.48f, 10.0f, 10.0f, 10.0f)
                path.q(10.0f, -4.48f, 10.0f, -10.0f)
                path.p(17.52f, 2.0f, 12.0f, 2.0f)
                path.e()
                path.n(12.0f, 20.0f)
                path.h(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.q(3.59f, -8.0f, 8.0f, -8.0f)
                path.q(8.0f, 3.59f, 8.0f, 8.0f)
                path.q(-3.59f, 8.0f, -8.0f, 8.0f)
                path.e()
                path.n(12.0f, 6.0f)
                path.h(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                path.k(2.0f)
                path.h(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.q(2.0f, 0.9f, 2.0f, 2.0f)
                path.h(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                path.k(2.0f)
                path.h(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                path.h(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                path.e()
                // All four subpaths are closed with e() before the path is added with fill, and
                // builder.b() runs only after that.
                V0.e_2.a(builder, path.L, 0, fill)
                helpIcon = builder.b()
                a.a_2.e = helpIcon
            }
            val label = Z0.c_2.H(rowComposer, R.string.profile_widget_help)
            val composerImpl = rowComposer as p_2
            composerImpl.U(237970061)
            val invalid = composerImpl.h(viewModel)
            var cached = composerImpl.K()
            // A new click lambda is built only when h(viewModel) returns true or the value read by
            // K() is the l_2.a marker; otherwise the earlier lambda is reused, so MenuRowItem gets
            // the same instance across passes.
            if (invalid || cached === l_2.a) {
                val onClick: () -> Unit = {
                    viewModel.openInfo("widget_help")
                }
                cached = onClick
                composerImpl.e0(cached)
            }
            composerImpl.p(false)
            MenuRowItem(helpIcon, label, (cached as () -> Unit), null, null, composerImpl, 0, 24)
        }
        // rowContent is not called here; it is handed over wrapped by E0.h_2.b, so the icon lookup
        // and click handler are only created when that wrapper runs it.
        DarkCard(
            null,
            null,
            E0.h_2.b(-1921855883, rowContent, composer),
            composer,
            384,
            3,
        )
    }
}

/*
 * Renders one cell of a status grid. The index picks an emoji string from items. The cell draws
 * that emoji as text with clickableNoRipple attached. Tapping the cell runs a remembered
 * MyStatusSelectAction, which calls onStatusSelected with that emoji. The 3-argument-plus-flags
 * invoke overload unpacks the generic arguments and forwards them to the typed overload.
 */
package com.weldenia.presentation.upload

import B4.a_2
import B4.c_2
import B4.g_2
import s0.K2_2

class StatusItemContent(
    private val items: List<*>,
    private val onStatusSelected: c_2
) : g_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
      this.invoke(p1 as d0.j_2,(p2 as Number).toInt(),p3 as w0.m_2,(p4 as Number).toInt())
    }
    fun invoke(
        itemScope: d0.j_2,
        index: Int,
        composer: w0.m_2,
        changed: Int
    ) {
        val composerImpl = composer as w0.p_2

        // Add the change flags for the item scope and the index when the caller left them open
        var dirty = changed
        // Sets bit 4 or 2 for the item scope and bit 32 or 16 for the index, depending on whether
        // f and d report a difference.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composerImpl.f(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // For example, changed = 128 with no differences gives 128|2|16 = 146, and 146 & 0x93 =
        // 146, so when B() is true the body is skipped. If f(itemScope) is true the value is 148,
        // which masks to 144, so the cell is drawn.
        if ((dirty and 0x93) != 146 || !composerImpl.B()) {

            // The item must be a String and the index must be in range, or the cast or the list
            // lookup throws.
            val emoji: String = items[index] as String
            composerImpl.U(1624436264)
            val textSize = y.c_2.K(28)
            val noRippleModifier = I0.n_2.L

            composerImpl.U(1437876554)
            val callbackChanged = composerImpl.f(onStatusSelected)
            val emojiChanged = composerImpl.f(emoji)
            val cacheUpdated: Boolean = callbackChanged or emojiChanged
            var cached = composerImpl.K()
            // The action is rebuilt when either the callback or the emoji changed, so a reused
            // cell never sends a stale emoji.
            if (cacheUpdated || cached === w0.l_2.a) {
                cached = MyStatusSelectAction(onStatusSelected, emoji)
                composerImpl.e0(cached)
            }
            val action = cached as a_2
            composerImpl.p(false)

            // Clicks reach onStatusSelected only through the modifier chain built from
            // clickableNoRipple and the remembered action.
            K2_2.b(
                emoji,
                androidx.compose.foundation.layout.a_2.i(
                    clickableNoRipple(
                        noRippleModifier,
                        action
                    ), 4
                ),
                0L,
                textSize,
                null,
                null,
                null,
                0L,
                null,
                B1.i(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                3072,
                0,
                130548
            )
            composerImpl.p(false)
        } else {

            composerImpl.O()
        }
    }
}

/*
 * Draws one card of a widget list for the index passed to invoke. It takes the AppWidget at that
 * index from items and works out its title, subtitle and status text. It then emits a row node
 * that holds an emoji box and a column of three texts. Every call goes through the composer cast
 * to w0.p_2, and the order of those calls matters: each U is later matched by one p(false), and
 * each Y by one p(true), nested like brackets. The click callback is a WidgetCardClick that is
 * kept in the composer and rebuilt only when its inputs change.
 */
package com.weldenia.presentation.widgets

import I0.n_2

import P0.L_2

import b0.a0_2
import b0.c0_2
import b0.y_2

import com.weldenia.R
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.WidgetType
import com.weldenia.presentation.theme.WeldeniaColors

import h1.j_2

import i0.e_2

import s0.K2_2

import w0.P0_2
import w0.d_2
import w0.l_2

/**
 * Holds the list, view model and state delegate, which are shared by every index the instance is
 * invoked with.
 */
class WidgetItemContent(
    private val items: List<AppWidget>,
    private val viewModel: WidgetsViewModel,
    private val stateDelegate: P0_2,
) : (c0.c_2, Int, w0.m_2, Int) -> Unit {
    override fun invoke(
        scope: c0.c_2,
        index: Int,
        composer: w0.m_2,
        changed: Int,
    ) {
        // The cast throws ClassCastException if the composer passed in is not a w0.p_2.
        val composerImpl = composer as w0.p_2
        var dirty = changed
        // Each two-bit field of changed that is still zero gets filled in: the scope field becomes
        // 0x4 if f(scope) is true and 0x2 if not, and the index field becomes 0x20 or 0x10 from
        // d(index) in the same way.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composerImpl.f(scope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composerImpl.d(index)) 0x20 else 0x10
        }
        // The body can be skipped only when the masked bits equal 0x92 and B() is true; for
        // example, changed = 0x80 with f and d both false gives dirty = 0x92, and then O() runs
        // and invoke returns before items is read.
        if (dirty and 0x93 == 0x92) {
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        // Throws IndexOutOfBoundsException if index is outside items.
        val widget = items[index]
        composerImpl.U(2121381616)
        composerImpl.U(-2009779300)
        // For ALL_FRIENDS the subtitle is built from the screen state each time, so a friendCount
        // of 5 gives "5 " followed by the friends_count_suffix string; other types use the stored
        // subtitle.
        val subtitle = if (widget.type == WidgetType.ALL_FRIENDS) {
            "${widgetsScreenState(stateDelegate).friendCount} ${Z0.c_2.H(composerImpl, R.string.friends_count_suffix)}"
        } else {
            widget.subtitle
        }
        composerImpl.p(false)
        val modifierCompanion = n_2.L
        val clippedModifier = K3.a_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
            e_2.a(18),
        )
        val colors = WeldeniaColors
        val surfaceElevated = colors.getSurfaceElevated(composerImpl, 6)
        val backgroundShape = L_2.a_3
        val cardBackground = androidx.compose.foundation.a_2.b(clippedModifier, surfaceElevated, backgroundShape)

        // Reuse the remembered click handler unless the view model or widget changed
        composerImpl.U(-2009771012)
        // This uses or rather than ||, so h(viewModel) and f(widget) both run on every call; a
        // short-circuit would skip f whenever h is true.
        val inputsChanged = composerImpl.h(viewModel) or composerImpl.f(widget)
        var cachedClick = composerImpl.K()
        // A new WidgetCardClick is stored through e0 when the inputs changed or K() returned
        // l_2.a; otherwise the stored object is reused, so onClick keeps its identity across calls
        // with the same view model and widget.
        if (inputsChanged || cachedClick === l_2.a) {
            cachedClick = WidgetCardClick(viewModel, widget)
            composerImpl.e0(cachedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = cachedClick as () -> Unit
        composerImpl.p(false)

        val clickableModifier = androidx.compose.foundation.a_2.f(cardBackground, false, null, onClick, 7)
        // The same 16f goes into both the row modifier and the spacing given to the row measure
        // policy, so changing it changes both.
        val spacing = 16f
        val rowModifier = androidx.compose.foundation.layout.a_2.i(clickableModifier, spacing)

        // Row node holding the emoji box and the text column
        val verticalAlignment = I0.b_2.V
        val rowMeasurePolicy = a0_2.a(b0.l_2.g(spacing), verticalAlignment, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = I0.a_2.d(rowModifier, composerImpl)
        val nodeFactory = j_2.b
        // The box and the column below repeat this emit sequence: read the key hash, locals and
        // modifier before Y, then call l(nodeFactory) if O is true and h0 otherwise, then run the
        // setters in this same order.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j_2.e
        d_2.V(setMeasurePolicy, rowMeasurePolicy, composerImpl)
        val setLocals = j_2.d
        d_2.V(setLocals, rowLocals, composerImpl)
        val setKeyHash = j_2.f
        // The key-hash setter runs only when O is true or K() differs from the hash read before Y,
        // so an unchanged hash with O false skips it.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            A.e_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        d_2.V(setModifier, rowMaterialized, composerImpl)

        // Emoji box
        val emojiBoxModifier = androidx.compose.foundation.a_2.b(
            K3.a_2.m(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 80f), e_2.a(12)),
            colors.getSurface(composerImpl, 6),
            backgroundShape,
        )
        val boxMeasurePolicy = b0.q_2.e(I0.b_2.P, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = I0.a_2.d(emojiBoxModifier, composerImpl)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.V(setMeasurePolicy, boxMeasurePolicy, composerImpl)
        d_2.V(setLocals, boxLocals, composerImpl)
        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
            A.e_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        d_2.V(setModifier, boxMaterialized, composerImpl)
        K2_2.b(
            widget.emoji, null, 0L, y.c_2.K(32), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 3072, 0, 131062,
        )
        // This matches the Y that opened the box, so the column emitted next sits beside the box
        // inside the row.
        composerImpl.p(true)

        // Column with title, subtitle and installed state
        val columnModifier = c0_2.a()
        val columnMeasurePolicy = y_2.a(b0.l_2.c, I0.b_2.X, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = I0.a_2.d(columnModifier, composerImpl)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.V(setMeasurePolicy, columnMeasurePolicy, composerImpl)
        d_2.V(setLocals, columnLocals, composerImpl)
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            A.e_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        d_2.V(setModifier, columnMaterialized, composerImpl)
        composerImpl.U(-1005118559)
        // ALL_FRIENDS shows a fixed string resource and ignores widget.title; every other type
        // shows its stored title.
        val title = if (widget.type == WidgetType.ALL_FRIENDS) {
            Z0.c_2.H(composerImpl, R.string.widget_all_friends_title)
        } else {
            widget.title
        }
        composerImpl.p(false)
        K2_2.b(
            title, null, colors.getTextPrimary(composerImpl, 6), y.c_2.K(18), null, v1.k_2.P, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026,
        )
        K2_2.b(
            subtitle, null, colors.getTextSecondary(composerImpl, 6), y.c_2.K(14), null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058,
        )
        // Each branch passes its own key to U, but both branches share the single p(false) below,
        // so any new branch must also end up there.
        val statusRes: Int
        if (widget.isInstalled) {
            composerImpl.U(-1005103267)
            statusRes = R.string.widgets_installed
        } else {
            composerImpl.U(-1005101727)
            statusRes = R.string.widgets_not_installed
        }
        val statusText = Z0.c_2.H(composerImpl, statusRes)
        composerImpl.p(false)
        val statusColor: Long
        // An installed widget shows its status in orange; otherwise the status shows
        // widgets_not_installed in the secondary text color.
        if (widget.isInstalled) {
            composerImpl.U(-1005097927)
            statusColor = colors.getOrange(composerImpl, 6)
        } else {
            composerImpl.U(-1005097152)
            statusColor = colors.getTextSecondary(composerImpl, 6)
        }
        composerImpl.p(false)
        val statusFontSize = y.c_2.K(12)
        K2_2.b(
            statusText,
            androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13),
            statusColor, statusFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 3120, 0, 131056,
        )
        // These close, in order, the column, the row, and the U(2121381616) call made before the
        // subtitle was built.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(false)
    }
}

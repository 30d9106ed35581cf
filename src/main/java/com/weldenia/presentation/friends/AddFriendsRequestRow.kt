/*
 * Builds one entry of a list of friend requests. Given an index, it takes the matching entry from
 * items as a FriendRequest and lays out a row: the avatar URL and name at size 48, then a column
 * with the name and invite code, then text actions. The actions depend on selectedTab, read
 * through stateDelegate: tab 0 gets accept and reject, and any other value gets cancel. Each
 * action is an AcceptRequestAction, RejectRequestAction or CancelRequestAction object. It is
 * stored between passes and rebuilt only when the view model or request reports a change, or when
 * nothing is stored yet.
 */
package com.weldenia.presentation.friends

import I0.n_2
import b0.a0_2
import b0.c0_2
import b0.y_2
import com.weldenia.R
import com.weldenia.domain.model.FriendRequest
import com.weldenia.presentation.theme.WeldeniaColors
import h1.j_2
import s0.K2_2
import w0.P0_2
import w0.m_2
import w0.p_2

class AddFriendsRequestRow(
    val items: List<*>,
    val viewModel: AddFriendsViewModel,
    val stateDelegate: P0_2
) : (c0.c_2, Int, m_2, Int) -> Unit {
    override fun invoke(itemScope: c0.c_2, index: Int, composer: m_2, changed: Int) {
        // When bits 0-1 of changed are zero, the state for itemScope is worked out here and added
        // as 4 or 2.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as p_2).f(itemScope)) 4 else 2)
        } else {
            changed
        }
        // Bits 4-5 (mask 0x30) carry the same kind of state for index, added as 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as p_2).d(index)) 32 else 16)
        }
        // Mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 128 + 16 + 2. So the early return is only
        // considered when itemScope gave 2, index gave 16, bit 7 is set and bit 0 is clear. For
        // example, changed = 128 gives dirty = 128 + 2 + 16 = 146.
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as p_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        // A non-FriendRequest entry throws ClassCastException here, and an index outside items
        // throws IndexOutOfBoundsException.
        val request = items[index] as FriendRequest
        val composerImpl = composer as p_2
        composerImpl.U(2099571366)
        val modifier = n_2.L
        val fullWidthModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        // The same 12 is used three times: as the row's vertical padding, as the column's
        // horizontal padding, and as the end padding that separates accept from reject.
        val spacing = 12f
        val rowModifier = androidx.compose.foundation.layout.a_2.k(fullWidthModifier, 0.0f, spacing, 1)
        val verticalAlignment = I0.b_2.V
        val rowMeasurePolicy = a0_2.a(b0.l_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = I0.a_2.d(rowModifier, composerImpl)
        val nodeFactory = j_2.b
        // Row node: emit it and apply measure policy, locals, key hash and modifier.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j_2.e
        w0.d_2.V(setMeasurePolicy, rowMeasurePolicy, composerImpl)
        val setLocals = j_2.d
        w0.d_2.V(setLocals, rowLocals, composerImpl)
        val setKeyHash = j_2.f
        // The key hash is written only on insertion, or when the stored value differs from
        // rowKeyHash.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            A.e_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        w0.d_2.V(setModifier, rowMaterialized, composerImpl)
        h3.q_2.b(request.avatarUrl, request.name,
            K3.a_2.m(androidx.compose.foundation.layout.c_2.k(modifier, 48f), i0.e_2.a), composerImpl, 1572864)
        val columnModifier = androidx.compose.foundation.layout.a_2.k(c0_2.a(), spacing, 0.0f, 2)
        val columnMeasurePolicy = y_2.a(b0.l_2.c, I0.b_2.X, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = I0.a_2.d(columnModifier, composerImpl)
        // Column node holding the name and invite code.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        w0.d_2.V(setMeasurePolicy, columnMeasurePolicy, composerImpl)
        w0.d_2.V(setLocals, columnLocals, composerImpl)
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            A.e_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        w0.d_2.V(setModifier, columnMaterialized, composerImpl)
        val name = request.name
        val colors = WeldeniaColors
        K2_2.b(name, null, colors.getTextPrimary(composerImpl, 6), 0L, null, v1.k_2.O, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composerImpl, 196608, 0, 131034)
        K2_2.b(request.inviteCode, null, colors.getTextSecondary(composerImpl, 6), y.c_2.K(12), null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
        composerImpl.p(true)
        // Reading selectedTab here ties each row's actions to the current tab, so switching tabs
        // swaps accept and reject for cancel.
        val selectedTab = `AddFriendsScreen$lambda$24`(stateDelegate).selectedTab
        val empty = w0.l_2.a
        if (selectedTab == 0) {
            // Incoming requests: accept or reject.
            composerImpl.U(-542346525)
            val acceptText = Z0.c_2.H(composerImpl, R.string.friends_accept)
            val orange = colors.getOrange(composerImpl, 6)
            composerImpl.U(259603773)
            // Using `or` rather than `||` makes both checks run on every pass, even when the first
            // is already true.
            val acceptChanged = composerImpl.h(viewModel) or composerImpl.f(request)
            var onAccept: Any? = composerImpl.K()
            // The stored callback is reused unless a check reported a change or the slot still
            // holds the empty marker. This keeps the same AcceptRequestAction instance across
            // passes for an unchanged request.
            if (acceptChanged || onAccept === empty) {
                onAccept = AcceptRequestAction(viewModel, request)
                composerImpl.e0(onAccept)
            }
            // This is an unchecked cast that relies on the slot only ever holding the function
            // object stored just above.
            val acceptAction = onAccept as () -> Unit
            composerImpl.p(false)
            // The accept text gets 12 units of end padding, which keeps it apart from the reject
            // text that follows.
            K2_2.b(acceptText,
                androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.f(modifier, false, null, acceptAction, 7),
                    0.0f, 0.0f, spacing, 0.0f, 11), orange, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 0, 0, 131064)
            val rejectText = Z0.c_2.H(composerImpl, R.string.friends_reject)
            val textSecondary = colors.getTextSecondary(composerImpl, 6)
            composerImpl.U(259610461)
            // This repeats the accept pattern, so each of the two callbacks is cached on its own.
            val rejectChanged = composerImpl.h(viewModel) or composerImpl.f(request)
            var onReject: Any? = composerImpl.K()
            if (rejectChanged || onReject === empty) {
                onReject = RejectRequestAction(viewModel, request)
                composerImpl.e0(onReject)
            }
            val rejectAction = onReject as () -> Unit
            composerImpl.p(false)
            K2_2.b(rejectText, androidx.compose.foundation.a_2.f(modifier, false, null, rejectAction, 7),
                textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131064)
            composerImpl.p(false)
        } else {
            // Sent requests: cancel.
            composerImpl.U(-541925452)
            val cancelText = Z0.c_2.H(composerImpl, R.string.friends_cancel)
            val orange = colors.getOrange(composerImpl, 6)
            composerImpl.U(259617565)
            // The cancel callback is cached the same way, keyed on the view model and request.
            val cancelChanged = composerImpl.h(viewModel) or composerImpl.f(request)
            var onCancel: Any? = composerImpl.K()
            if (cancelChanged || onCancel === empty) {
                onCancel = CancelRequestAction(viewModel, request)
                composerImpl.e0(onCancel)
            }
            val cancelAction = onCancel as () -> Unit
            composerImpl.p(false)
            K2_2.b(cancelText, androidx.compose.foundation.a_2.f(modifier, false, null, cancelAction, 7), orange,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131064)
            composerImpl.p(false)
        }
        composerImpl.p(true)
        composerImpl.p(false)
    }
}

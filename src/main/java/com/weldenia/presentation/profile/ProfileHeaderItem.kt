/*
 * Draws the profile header: a column holding a box with the avatar and an edit badge, followed by
 * the username. The avatar is an image request built from user.avatarUrl when one is usable;
 * otherwise it is a circle with an upper-cased initial. Every layout node follows the same order:
 * Y(), then l(constructor) or h0() depending on O, then the measure policy, locals, key hash and
 * modifier setters, then its children, then p(true). Clicking the badge sets showAvatarPicker to
 * true, and clicking the username calls viewModel.openUsernameEditor().
 */
package com.weldenia.presentation.profile

import I0.n_2
import P0.L_2
import android.content.Context
import c0.c_2
import com.weldenia.domain.model.User
import com.weldenia.presentation.theme.WeldeniaColors
import h1.j_2
import s0.K2_2
import w0.X_2
import w0.m_2
import w0.p_2

internal class ProfileHeaderItem(
    private val user: User?,
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val showAvatarPicker: X_2,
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
        val modifier = n_2.L
        // Column holding the avatar box and the username
        val columnPolicy = b0.a0_2.a(b0.l_2.a, I0.b_2.V, composer, 48)
        val composerImpl = composer as p_2
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = I0.a_2.d(modifier, composer)
        val constructor = j_2.b
        composerImpl.Y()
        // O selects between l(constructor) and h0(). The same flag later forces the key-hash
        // write, so a node built on this pass always gets its hash.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j_2.e
        w0.d_2.V(setMeasurePolicy, columnPolicy, composer)
        val setLocals = j_2.d
        w0.d_2.V(setLocals, columnLocals, composer)
        val setKeyHash = j_2.f
        // The key hash is written when O is true or when K() returns something other than
        // columnKeyHash, so an unchanged hash is not written again.
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            A.e_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        w0.d_2.V(setModifier, columnModifier, composer)

        // Box stacking the avatar and the edit badge
        val boxPolicy = b0.q_2.e(I0.b_2.L, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = I0.a_2.d(modifier, composer)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        w0.d_2.V(setMeasurePolicy, boxPolicy, composer)
        w0.d_2.V(setLocals, boxLocals, composer)
        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
            A.e_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        w0.d_2.V(setModifier, boxModifier, composer)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val center = I0.b_2.P
        val shape = L_2.a_3
        // The image branch is taken only when user is non-null and K4.f_2.o0(user.avatarUrl) is
        // false. A null user, or any avatarUrl for which o0 returns true, falls to the
        // placeholder.
        if (user != null && !K4.f_2.o0(user.avatarUrl)) {
            // Each branch starts with U(...) using its own number and ends with p(false); the
            // placeholder also emits p(true) for its inner box first.
            composerImpl.U(-1740741527)
            val request = r3.h_2(context)
            request.c = user.avatarUrl
            val avatarUrl = user.avatarUrl
            // request.c and request.f receive the raw avatarUrl. request.e receives
            // p3.b_2(avatarUrl), or null when the url is null.
            request.e = if (avatarUrl != null) p3.b_2(avatarUrl) else null
            request.f = user.avatarUrl
            request.i = t3.a_2(100)
            // The image uses the same 72-sized, i0.e_2.a-shaped modifier as the placeholder, so
            // both branches take the same space in the box.
            h3.q_2.b(request.a(), user.username,
                K3.a_2.m(androidx.compose.foundation.layout.c_2.k(modifier, 72f), i0.e_2.a),
                composer, 1572864)
            composerImpl.p(false)
        } else {
            // Placeholder circle with the first letter of the username
            composerImpl.U(-1740029984)
            val avatarModifier = K3.a_2.m(androidx.compose.foundation.layout.c_2.k(modifier, 72f), i0.e_2.a)
            val colors = WeldeniaColors
            val placeholderBackground =
                androidx.compose.foundation.a_2.b(avatarModifier, colors.getSurfaceElevated(composer, 6), shape)
            val placeholderPolicy = b0.q_2.e(center, false)
            val placeholderKeyHash = composerImpl.P
            val placeholderLocals = composerImpl.m()
            val placeholderModifier = I0.a_2.d(placeholderBackground, composer)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            w0.d_2.V(setMeasurePolicy, placeholderPolicy, composer)
            w0.d_2.V(setLocals, placeholderLocals, composer)
            if (composerImpl.O || composerImpl.K() != placeholderKeyHash) {
                A.e_2.r(placeholderKeyHash, composerImpl, placeholderKeyHash, setKeyHash)
            }
            w0.d_2.V(setModifier, placeholderModifier, composer)
            // The text falls back to "A" when user is null, username is null or K4.f_2.i0 returns
            // null. Otherwise the value from i0 is upper-cased with Character.toUpperCase.
            val initial = user?.username
                ?.let { K4.f_2.i0(it) }
                ?.let { Character.toUpperCase(it).toString() }
                ?: "A"
            val fontSize = y.c_2.K(28)
            K2_2.b(initial, null, colors.getTextPrimary(composer, 6), fontSize, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // The placeholder box ends with p(true) before the branch's p(false), the reverse of
            // the order in which U(-1740029984) and Y() were called.
            composerImpl.p(true)
            composerImpl.p(false)
        }

        // Edit badge in the bottom end corner that opens the avatar picker
        val badgeModifier = K3.a_2.m(
            androidx.compose.foundation.layout.c_2.k(boxScope.a(modifier, I0.b_2.T), 26f),
            i0.e_2.a,
        )
        val colors = WeldeniaColors
        val badgeBackground = androidx.compose.foundation.a_2.b(badgeModifier, colors.getOrange(composer, 6), shape)
        composerImpl.U(1606456482)
        var cachedAvatarClick = composerImpl.K()
        val empty = w0.l_2.a
        // Only the l_2.a marker triggers a new avatar-click lambda. There is no h(...) check, so
        // the lambda built first, with the showAvatarPicker of that pass, is kept.
        if (cachedAvatarClick === empty) {
            val onAvatarClick: () -> Unit = {
                setShowAvatarPicker(showAvatarPicker, true)
            }
            cachedAvatarClick = onAvatarClick
            composerImpl.e0(cachedAvatarClick)
        }
        composerImpl.p(false)
        val clickableBadge = androidx.compose.foundation.a_2.f(
            badgeBackground, false, null, (cachedAvatarClick as () -> Unit), 7,
        )
        val badgePolicy = b0.q_2.e(center, false)
        val badgeKeyHash = composerImpl.P
        val badgeLocals = composerImpl.m()
        val badgeNodeModifier = I0.a_2.d(clickableBadge, composer)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        w0.d_2.V(setMeasurePolicy, badgePolicy, composer)
        w0.d_2.V(setLocals, badgeLocals, composer)
        if (composerImpl.O || composerImpl.K() != badgeKeyHash) {
            A.e_2.r(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
        }
        w0.d_2.V(setModifier, badgeNodeModifier, composer)
        // The edit icon is drawn at size 14 inside the 26-sized badge, tinted with the primary
        // text color.
        val editIcon = K3.a_2.B()
        val textPrimary = colors.getTextPrimary(composer, 6)
        s0.a0_2.a(editIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 14f), textPrimary,
            composer, 432, 0)
        // These two p(true) calls close the badge node and then the avatar box, leaving the column
        // open for the username text.
        composerImpl.p(true)
        composerImpl.p(true)

        // Username, tapping it opens the username editor
        val username = user?.username ?: "user"
        val usernameModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f, 0.0f, 0.0f, 0.0f, 14)
        composerImpl.U(237945194)
        val invalid = composerImpl.h(viewModel)
        var cachedUsernameClick = composerImpl.K()
        // This lambda is rebuilt when h(viewModel) returns true as well as on the l_2.a marker,
        // like the other view-model callbacks in this package.
        if (invalid || cachedUsernameClick === empty) {
            val onUsernameClick: () -> Unit = {
                viewModel.openUsernameEditor()
            }
            cachedUsernameClick = onUsernameClick
            composerImpl.e0(cachedUsernameClick)
        }
        composerImpl.p(false)
        K2_2.b(username,
            androidx.compose.foundation.a_2.f(usernameModifier, false, null, (cachedUsernameClick as () -> Unit), 7),
            colors.getTextPrimary(composer, 6), y.c_2.K(22), null, v1.k_2.Q, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 199680, 0, 131024)
        // This final p(true) closes the column. Each Y() in this method is matched by one p(true):
        // three on the image path, four on the placeholder path.
        composerImpl.p(true)
    }
}

/*
 * Supplies the fixed pieces of the change-username dialog: a clear icon, a title and a cancel
 * label. Each is a stored composable lambda that resolves its string resource when composed. The
 * text therefore follows the current locale, while the lambda instance stays the same.
 */
package com.weldenia.presentation.profile

import Z0.c_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

import v1.k_2

internal object ComposableSingletonsChangeUsernameDialog {
    /**
     * Unlike the avatar icons, this icon has a localized content description, so screen readers
     * announce the clear action.
     */
    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = c_2.s(),
            contentDescription = stringResource(R.string.profile_username_clear),
            tint = WeldeniaColors.textSecondary,
        )
    }
    /**
     * The title alone sets a font weight (k_2.Q), which sets it apart from the plain cancel text.
     */
    internal val title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profile_change_name),
            color = WeldeniaColors.textPrimary,
            fontWeight = k_2.Q,
        )
    }
    /**
     * The RowScope receiver lets it fill Material3 button content slots, whose content lambdas run
     * in a RowScope.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_cancel),
            color = WeldeniaColors.textSecondary,
        )
    }
}

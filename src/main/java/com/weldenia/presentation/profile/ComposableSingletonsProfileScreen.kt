/*
 * Supplies the text pieces of the logout confirmation on the profile screen: title, message,
 * cancel label and confirm label. Each resolves its string resource when composed. The two
 * RowScope-typed labels fit button content slots, and the other two are plain composables for
 * title and body slots.
 */
package com.weldenia.presentation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

import v1.k_2

internal object ComposableSingletonsProfileScreen {
    /**
     * Only the title sets a font weight; the message below uses default weight in the same primary
     * color.
     */
    internal val logoutTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profile_logout_title),
            color = WeldeniaColors.textPrimary,
            fontWeight = k_2.Q,
        )
    }
    /**
     * Built the same way as the cancel label in the change-username singletons, but kept as a
     * separate instance here.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_cancel),
            color = WeldeniaColors.textSecondary,
        )
    }
    /**
     * Has no receiver, so it fits a plain body slot rather than button content.
     */
    internal val logoutMessage: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profile_logout_message),
            color = WeldeniaColors.textPrimary,
        )
    }
    /**
     * Colored orange, unlike the secondary-colored cancel label, which sets the confirming logout
     * action apart.
     */
    internal val logoutLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_logout),
            color = WeldeniaColors.orange,
        )
    }
}

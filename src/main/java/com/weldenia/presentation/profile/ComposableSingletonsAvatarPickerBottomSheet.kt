/*
 * Holds two composable lambdas that each draw a 24dp icon tinted with the primary text color. The
 * singleton object builds each lambda once, so callers reuse one instance.
 */
package com.weldenia.presentation.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.weldenia.presentation.theme.WeldeniaColors

internal object ComposableSingletonsAvatarPickerBottomSheet {
    /**
     * The null content description leaves this icon out of accessibility announcements; its vector
     * comes from D4.a_2.t().
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = D4.a_2.t(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WeldeniaColors.textPrimary,
        )
    }
    /**
     * Same size, tint and null description as lambda_2; only the vector source, e5.l_2.A(),
     * differs.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = e5.l_2.A(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WeldeniaColors.textPrimary,
        )
    }
}

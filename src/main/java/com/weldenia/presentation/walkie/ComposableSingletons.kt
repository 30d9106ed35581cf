/*
 * Holds ready-made composable lambdas for the walkie-talkie screen: labels read from string
 * resources and icons tinted with WeldeniaColors. Each one is a val on an object, so callers pass
 * the same lambda instance into slot parameters rather than building a new one on each
 * recomposition. Two take a RowScope receiver for Row-based slots, and the rest are plain slots.
 * None holds state, so they can be used in any order.
 */
package com.weldenia.presentation.walkie

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import micicons.MicIcons
import speakericons.SpeakerIcons
import walkieicons.WalkieIcons

/** Shared composable content pieces used by the walkie-talkie screen. */
object ComposableSingletons {
    /**
     * The RowScope receiver lets this be passed straight to a slot whose content runs inside a
     * Row, such as a Material3 button's content.
     */
    internal val understoodLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.walkie_understood))
    }

    internal val infoTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.walkie_title))
    }

    internal val infoText: @Composable () -> Unit = {
        Text(stringResource(R.string.walkie_info))
    }

    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    internal val micIcon: @Composable () -> Unit = {
        Icon(
            MicIcons.micIcon(), null,
            tint = WeldeniaColors.textPrimary
        )
    }

    internal val volumeIcon: @Composable () -> Unit = {
        Icon(
            SpeakerIcons.volumeIcon(), null,
            tint = WeldeniaColors.textPrimary
        )
    }

    internal val infoIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, null, tint = WeldeniaColors.textPrimary)
    }

    /**
     * Same icon as walkieIcon, but shrunk to 16dp from the Icon default of 24dp.
     */
    internal val smallWalkieIcon: @Composable () -> Unit = {
        Icon(
            WalkieIcons.walkieIcon(), null,
            modifier = Modifier.size(16.dp),
            tint = WeldeniaColors.textSecondary
        )
    }

    internal val volumeSettingsLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.walkie_volume),
            color = WeldeniaColors.orange
        )
    }

    /**
     * This is the only icon here with a localized content description, so screen readers can
     * announce the clear action.
     */
    internal val clearLogsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.DeleteSweep, stringResource(R.string.walkie_log_clear),
            tint = WeldeniaColors.textSecondary
        )
    }

    /**
     * This is the full-size counterpart of smallWalkieIcon: it keeps the Icon default size and the
     * same secondary tint.
     */
    internal val walkieIcon: @Composable () -> Unit = {
        Icon(
            WalkieIcons.walkieIcon(), null,
            tint = WeldeniaColors.textSecondary
        )
    }
}

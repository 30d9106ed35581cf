package com.weldenia.presentation.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Shared composable lambdas used by the widget screens.
 */
internal object ComposableSingletons {
    // Trailing spacer item of a lazy list
    val listEndSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    // Content of the cancel text button
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.widgets_cancel), color = WeldeniaColors.textSecondary)
    }
}

/*
 * Builds a lazy-list item body that shows a section title in the theme's secondary text colour.
 * The title is padded 16dp horizontally and 8dp vertically, and the section string is captured as
 * given.
 */
package com.weldenia.presentation.friends

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.weldenia.presentation.theme.WeldeniaColors

internal fun ContactsSectionHeader(section: String): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = section,
        color = WeldeniaColors.textSecondary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

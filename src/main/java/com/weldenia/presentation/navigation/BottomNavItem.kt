package com.weldenia.presentation.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds a tab's Screen and label with separate icons for its selected and unselected states.
 */
data class BottomNavItem(
    val screen: Screen,
    val label: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
)

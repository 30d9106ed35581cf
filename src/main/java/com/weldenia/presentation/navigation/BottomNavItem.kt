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

// The tab list and route sets are built in the Java NavigationKt; the Kotlin files read them
// under these top-level names.
val bottomNavItems: List<BottomNavItem> get() = NavigationKt.getBottomNavItems()
val mainTabRoutes: Set<String> get() = NavigationKt.getMainTabRoutes()
fun isFullScreenOverlayRoute(route: String?): Boolean = NavigationKt.isFullScreenOverlayRoute(route)

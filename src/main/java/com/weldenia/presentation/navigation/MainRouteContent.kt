/*
 * Hosts MainScreen for the main destination and turns its logout callback into navigation to the
 * welcome route.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class MainRouteContent(private val navController: NavController) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onNavigateToWelcome: () -> Unit = remember(navController) {
            {
                navController.navigate(Screen.Welcome.route) {
                    // Popping main inclusively removes it from the back stack, so pressing back on
                    // welcome cannot return to the logged-in screen.
                    popUpTo(Screen.Main.route) { inclusive = true }
                }
            }
        }

        MainScreen(
            onLogout = onNavigateToWelcome
        )
    }
}

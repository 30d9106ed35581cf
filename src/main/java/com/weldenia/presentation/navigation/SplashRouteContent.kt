/*
 * Renders the splash destination and hands SplashScreen two navigation callbacks, one for welcome
 * and one for main. Whichever callback is invoked replaces splash on the back stack.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.splash.SplashScreen

internal class SplashRouteContent(private val navController: NavController) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both callbacks pop splash inclusively, so back from welcome or main never reopens the
        // splash screen.
        val onNavigateToWelcome: () -> Unit = remember(navController) {
            {
                navController.navigate(Screen.Welcome.route) {
                    popUpTo(Screen.Splash.route) { inclusive = true }
                }
            }
        }

        // Because remember is keyed on navController, each recomposition returns the same lambda,
        // and SplashScreen gets stable callback instances.
        val onNavigateToMain: () -> Unit = remember(navController) {
            {
                navController.navigate(Screen.Main.route) {
                    popUpTo(Screen.Splash.route) { inclusive = true }
                }
            }
        }

        SplashScreen(
            onNavigateToWelcome = onNavigateToWelcome,
            onNavigateToMain = onNavigateToMain
        )
    }
}

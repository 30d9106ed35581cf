/*
 * Renders the welcome and auth destination and maps WelcomeAuthScreen's three callbacks onto
 * navigation: two open the info route with a page type, and one moves on to main.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.auth.WelcomeAuthScreen

internal class WelcomeRouteContent(private val navController: NavController) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Info pages are pushed without popUpTo, so back returns to welcome. InfoRouteContent
        // reads these strings back as its pageType argument.
        val navigateToInfoPrivacy: () -> Unit = remember(navController) {
            { navController.navigate(Screen.Info.createRoute("privacy")) }
        }
        val navigateToInfoTerms: () -> Unit = remember(navController) {
            { navController.navigate(Screen.Info.createRoute("terms")) }
        }

        val navigateToMain: () -> Unit = remember(navController) {
            {
                navController.navigate(Screen.Main.route) {
                    // Removing welcome inclusively means back from main does not return to the
                    // auth screen.
                    popUpTo(Screen.Welcome.route) { inclusive = true }
                }
            }
        }

        WelcomeAuthScreen(
            onNavigateToPrivacy = navigateToInfoPrivacy,
            onNavigateToTerms = navigateToInfoTerms,
            onNavigateToMain = navigateToMain
        )
    }
}

/*
 * Renders the info destination by reading a page type from the back-stack entry's arguments and
 * giving InfoScreen a back callback that pops the navigation stack.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.info.InfoScreen

internal class InfoRouteContent(private val navController: NavController) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // If the arguments bundle is null or has no pageType key, the page type defaults to
        // "privacy".
        val pageType = entry.arguments?.getString("pageType") ?: "privacy"

        val popBackStack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        InfoScreen(
            pageType = pageType,
            onBack = popBackStack
        )
    }
}

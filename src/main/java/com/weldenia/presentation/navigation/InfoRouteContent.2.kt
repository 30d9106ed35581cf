package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.info.InfoScreen

internal class InfoRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing argument becomes an empty string and the screen still renders, whereas the
        // crop route returns instead.
        val pageType = entry.arguments?.getString("pageType") ?: ""
        InfoScreen(pageType, { navController.popBackStack() })
    }
}

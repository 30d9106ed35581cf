package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.info.InfoScreen

internal class InfoRouteContent(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Falls back to the privacy page when the entry has no arguments or no pageType.
        val pageType = p2.arguments?.getString("pageType") ?: "privacy"

        // Pops only the Info entry, returning to whichever screen opened it.
        val popBackStack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        InfoScreen(
            pageType = pageType,
            onBackClicked = popBackStack
        )
    }
}

package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.upload.MyStatusScreen

/**
 * Status destination. Both callbacks only pop the back stack, and no argument is read from
 * backStackEntry.
 */
internal class StatusRoute(
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val nav = navController
        MyStatusScreen(
            { popBack(nav) },
            { status: String -> popBackWithResult(nav, status) },
        )
    }

    companion object {

        @JvmStatic
        private fun popBackWithResult(nav: NavController, result: String) {
            nav.popBackStack()
        }

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }
    }
}

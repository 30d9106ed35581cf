package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.upload.MyStatusScreen

/**
 * Status destination. Both callbacks only pop the back stack, and no argument is read from
 * backStackEntry.
 */
internal class StatusRoute(
    private val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val nav = navController
        MyStatusScreen(
            { popBack(nav) },
            { status: String -> popBackWithResult(nav, status) },
            composer,
            0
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

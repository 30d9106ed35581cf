/*
 * Binds the widget help destination to WidgetHelpScreen. It passes the WidgetsViewModel given to
 * the constructor and two NavController callbacks: one pops back, the other pushes WidgetAdd.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.widgets.WidgetHelpScreen
import com.weldenia.presentation.widgets.WidgetsViewModel

internal class WidgetHelpRoute(
    private val navController: NavController,
    private val widgetsVm: WidgetsViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val nav = navController
        val vm = widgetsVm
        WidgetHelpScreen(
            { popBack(nav) },
            { navigateToWidgetAdd(nav) },
            vm,
        )
    }

    companion object {

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }

        @JvmStatic
        private fun navigateToWidgetAdd(nav: NavController) {
            // createRoute is called with no arguments; WidgetAdd lands above this help entry, so
            // going back from it returns here.
            nav.navigate(Screen.WidgetAdd.createRoute())
        }
    }
}

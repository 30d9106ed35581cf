/*
 * Renders widget management for the widgetId taken from the route arguments. The WidgetsViewModel
 * is passed in at construction and handed straight to WidgetManageScreen, so the instance is
 * shared with whatever created this object.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.widgets.WidgetManageScreen
import com.weldenia.presentation.widgets.WidgetsViewModel

internal class WidgetManageRouteContent(private val navController: NavController, private val widgetsVm: WidgetsViewModel) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Nothing is shown when the route carries no widget id
        entry.arguments?.getString("widgetId")?.let { widgetId ->
            val popBack: () -> Unit = remember(navController) {
                { navController.popBackStack() }
            }

            // The back callback is remembered inside the let block, so that remembered slot exists
            // only while a widget id is present.
            WidgetManageScreen(
                widgetId = widgetId,
                onBack = popBack,
                viewModel = widgetsVm
            )
        }
    }
}

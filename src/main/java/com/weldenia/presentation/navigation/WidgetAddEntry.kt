/*
 * Renders the WidgetAdd destination. It reads the optional friendId from the back stack entry and
 * turns blank values into null. It then passes that value, with two remembered callbacks that both
 * pop the back stack, to WidgetAddScreen.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.widgets.WidgetAddScreen
import com.weldenia.presentation.widgets.WidgetsViewModel

/**
 * Entrée de route [Screen.WidgetAdd] : extrait l’argument `friendId`, construit les callbacks puis [WidgetAddScreen].
 */
internal class WidgetAddEntry(
    private val navController: NavHostController,
    private val widgetsVm: WidgetsViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ): Unit {
        // Un identifiant vide ou blanc est traité comme absent.
        val fid = entry.arguments?.getString("friendId").orEmpty().ifBlank { null }
        // Keyed on the controller, so WidgetAddScreen gets the same lambda instances across
        // recompositions; back and after-submit each pop one entry, returning to whatever opened
        // this route.
        val onBack = remember(navController) { { popOnBack(navController) } }
        val onAfterSubmit = remember(navController) { { popOnAfterSubmit(navController) } }
        WidgetAddScreen(
            onBack,
            onAfterSubmit,
            widgetsVm,
            fid,
        )
    }

    companion object {
        private fun popOnAfterSubmit(navController: NavHostController) {
            navController.popBackStack()
        }

        private fun popOnBack(navController: NavHostController) {
            navController.popBackStack()
        }
    }
}

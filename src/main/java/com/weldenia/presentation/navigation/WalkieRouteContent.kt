/*
 * Renders the walkie-talkie destination. It obtains the screen's view model through Hilt, forwards
 * that view model's event stream to the shared snackbar host, and passes the view model with a
 * pop-back callback into WalkieTalkieScreen.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.walkie.WalkieTalkieScreen
import com.weldenia.presentation.walkie.WalkieTalkieViewModel

internal class WalkieRouteContent(private val snackbarHostState: SnackbarHostState, private val navController: NavController) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // By default hiltViewModel scopes the view model to the current back-stack entry. The same
        // instance survives recomposition and is cleared when this destination leaves the stack.
        val walkieVm: WalkieTalkieViewModel = hiltViewModel()

        CollectUiEvents(walkieVm.events, snackbarHostState)

        val popBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        WalkieTalkieScreen(
            onBackClicked = popBack,
            viewModel = walkieVm
        )
    }
}

package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.walkie.WalkieTalkieScreen
import com.weldenia.presentation.walkie.WalkieTalkieViewModel

internal class WalkieRouteContent(private val snackbarHostState: SnackbarHostState, private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Scoped to the nearest ViewModelStoreOwner, so the same instance survives recomposition
        // rather than being recreated each time.
        val walkieVm: WalkieTalkieViewModel = viewModel()

        // Routes this screen's ViewModel events to the snackbarHostState shared with the rest of
        // the UI.
        CollectUiEvents(walkieVm.events, snackbarHostState)

        // Back returns to the previous back stack entry.
        val popBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        WalkieTalkieScreen(
            onBackClicked = popBack,
            viewModel = walkieVm
        )
    }
}

/*
 * Renders the post detail route with a view model resolved by hiltViewModel(), forwarding that
 * view model's UI events to the snackbar host supplied by the caller.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.post.PostDetailScreen
import com.weldenia.presentation.post.PostDetailViewModel

internal class PostDetailRouteContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val detailVm = hiltViewModel<PostDetailViewModel>()
        // Events from the view model become snackbar messages on the host passed to the
        // constructor, not on one owned by this screen.
        CollectUiEvents(detailVm.events, snackbarHostState)
        PostDetailScreen({ navController.popBackStack() }, detailVm)
    }
}

/*
 * Binds the add-friends destination to its screen. Each composition gets an AddFriendsViewModel
 * through Hilt and hands that view model's events, together with the snackbar host, to
 * CollectUiEvents. The screen then receives two NavController callbacks: one pops back and one
 * pushes Contacts.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.friends.AddFriendsScreen
import com.weldenia.presentation.friends.AddFriendsViewModel
import androidx.compose.material3.SnackbarHostState

internal class AddFriendsRoute(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Hilt view model from the current ViewModelStoreOwner, this back stack entry.
        val vm: AddFriendsViewModel = hiltViewModel()
        CollectUiEvents(vm.events, snackbarHostState)
        // The callbacks capture this local NavController rather than the route object.
        val nav = navController
        AddFriendsScreen(
            { popBack(nav) },
            { navigateToContacts(nav) },
            vm,
        )
    }

    companion object {

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }

        @JvmStatic
        private fun navigateToContacts(nav: NavController) {
            // Pushes Contacts on top of this entry, so going back from Contacts returns here.
            nav.navigate(Screen.Contacts.route)
        }
    }
}

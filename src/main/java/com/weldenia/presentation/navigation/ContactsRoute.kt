/*
 * Binds the contacts destination to its screen, with a ContactsViewModel obtained through Hilt.
 * That view model's events go, with the snackbar host, to CollectUiEvents. The screen gets a
 * single navigation callback, which pops the back stack.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.friends.ContactsScreen
import com.weldenia.presentation.friends.ContactsViewModel
import androidx.compose.material3.SnackbarHostState

internal class ContactsRoute(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Hilt view model from the current ViewModelStoreOwner, this back stack entry.
        val vm: ContactsViewModel = hiltViewModel()
        // Runs before the screen is emitted and receives the same view model instance the screen
        // gets.
        CollectUiEvents(vm.events, snackbarHostState)
        val nav = navController
        ContactsScreen(
            { popBack(nav) },
            vm,
        )
    }

    companion object {

        @JvmStatic
        private fun popBack(nav: NavController) {
            // Returns to the entry below Contacts, such as AddFriends when Contacts was pushed
            // from that screen.
            nav.popBackStack()
        }
    }
}

package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.friends.AddFriendsScreen
import com.weldenia.presentation.friends.AddFriendsViewModel
import s0.c2_2

internal class AddFriendsRoute(
    private val snackbarHostState: c2_2,
    private val navController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Hilt view model from the current ViewModelStoreOwner
        composer.startReplaceableGroup(1890788296)
        // Fails at once when no owner is provided, before any factory or view model is looked up.
        val owner = B2.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = S2.B_2.L(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners with default extras, such as a back stack entry, let the factory see that entry's
        // arguments and saved state; others get empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The view model is stored in owner, so it lasts as long as that owner, not this
        // composition.
        val vm = C.h_2.C(AddFriendsViewModel::class.java, owner, factory, extras, composer) as AddFriendsViewModel
        // The two end calls close the groups in reverse order of their starts and must stay
        // balanced with them.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // View model events go to snackbarHostState, which is passed in from outside this
        // destination.
        CollectUiEvents(vm.events, snackbarHostState, null, null, composer, 48, 12)
        val nav = navController
        AddFriendsScreen(
            { popBack(nav) },
            { navigateToContacts(nav) },
            vm,
            composer,
            0
        )
    }

    companion object {

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }

        @JvmStatic
        private fun navigateToContacts(nav: NavController) {
            // Pushed on top, so back from contacts returns here.
            nav.navigate(Screen.Contacts.route)
        }
    }
}

package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.friends.ContactsScreen
import com.weldenia.presentation.friends.ContactsViewModel
import s0.c2_2

internal class ContactsRoute(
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
        // A back stack entry supplies default extras that carry its arguments and saved state;
        // other owners fall back to empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Stored in owner, so the same instance is returned on recomposition while that owner
        // lives.
        val vm = C.h_2.C(ContactsViewModel::class.java, owner, factory, extras, composer) as ContactsViewModel
        composer.endReplaceableGroup()
        // Closes the groups in reverse order of their starts; the starts and ends must stay
        // paired.
        composer.endReplaceableGroup()
        // Routes view model events to snackbarHostState shared from outside this destination.
        CollectUiEvents(vm.events, snackbarHostState, null, null, composer, 48, 12)
        val nav = navController
        ContactsScreen(
            { popBack(nav) },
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
    }
}

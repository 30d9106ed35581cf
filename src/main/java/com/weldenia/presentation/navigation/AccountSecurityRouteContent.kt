/*
 * Renders the account security route, mapping back to a stack pop and delete to the shared profile
 * view model.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.profile.ProfileViewModel
import com.weldenia.presentation.settings.AccountSecurityScreen

internal class AccountSecurityRouteContent(
    private val navController: NavHostController,
    private val profileVm: ProfileViewModel,
    private val onLogout: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // deleteAccount receives onLogout rather than this code calling it, so when logout runs is
        // up to the view model.
        AccountSecurityScreen({ navController.popBackStack() }, { profileVm.deleteAccount(onLogout) })
    }
}

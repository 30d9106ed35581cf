package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.settings.AppearanceScreen
import com.weldenia.presentation.settings.SettingsViewModel

internal class AppearanceRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // viewModel() resolves this again, so it is the Settings route's instance only if both
        // routes use the same ViewModelStoreOwner.
        val settingsVm = viewModel<SettingsViewModel>()
        AppearanceScreen({ navController.popBackStack() }, settingsVm)
    }
}

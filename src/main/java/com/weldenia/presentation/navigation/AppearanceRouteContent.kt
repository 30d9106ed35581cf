package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.settings.AppearanceScreen
import com.weldenia.presentation.settings.SettingsViewModel

internal class AppearanceRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel() resolves this again, so it is the Settings route's instance only if both
        // routes use the same ViewModelStoreOwner.
        val settingsVm = hiltViewModel<SettingsViewModel>()
        AppearanceScreen({ navController.popBackStack() }, settingsVm)
    }
}

/*
 * Renders the settings route and maps its actions: back pops the stack, two actions navigate to
 * the account security and appearance routes, and another opens the walkie-talkie through the
 * upload view model.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.settings.SettingsScreen
import com.weldenia.presentation.settings.SettingsViewModel
import com.weldenia.presentation.upload.UploadViewModel

/** Settings hub; collects the settings view model's UI events into the snackbar host. */
internal class SettingsRouteContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val uploadVm: UploadViewModel,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Resolved through hiltViewModel() rather than the constructor, unlike the upload view
        // model.
        val settingsVm = hiltViewModel<SettingsViewModel>()
        CollectUiEvents(settingsVm.events, snackbarHostState)
        // Callback order must match SettingsScreen's parameters, since all are passed
        // positionally.
        SettingsScreen({ navController.popBackStack() }, { navController.navigate(Screen.AccountSecurity.route) }, { navController.navigate(Screen.Appearance.route) }, { uploadVm.openWalkieTalkie() }, settingsVm)
    }
}

package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.upload.MyStatusScreen
import com.weldenia.presentation.upload.UploadViewModel

/**
 * Status destination. The chosen status goes to the upload view model before the back stack is
 * popped; no argument is read from backStackEntry.
 */
internal class StatusRoute(
    private val navController: NavController,
    private val uploadVm: UploadViewModel,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val nav = navController
        MyStatusScreen(
            { popBack(nav) },
            { status: String -> popBackWithResult(nav, uploadVm, status) },
        )
    }

    companion object {

        @JvmStatic
        private fun popBackWithResult(nav: NavController, vm: UploadViewModel, result: String) {
            vm.setStatusEmoji(result)
            nav.popBackStack()
        }

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }
    }
}

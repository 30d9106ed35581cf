/*
 * Binds the send-photo destination: it reads and decodes the imageUri argument, then gives
 * SendPhotoScreen that Uri, the constructor's upload view model, and three callbacks. These pop
 * back, push Editor for a given Uri string, or pop back to Camera.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.upload.SendPhotoScreen
import com.weldenia.presentation.upload.UploadViewModel
import java.net.URLDecoder

internal class SendPhotoRoute(
    private val uploadVm: UploadViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The image URI arrives URL-encoded as a route argument
        val rawUri = backStackEntry.arguments?.getString("imageUri") ?: return
        val imageUri = URLDecoder.decode(rawUri, "UTF-8")
        val vm = uploadVm
        val nav = navController
        SendPhotoScreen(
            imageUri,
            vm,
            { popBack(nav) },
            { uri: String -> navigateToEditor(nav, uri) },
            { navigateBackToCamera(nav) },
        )
    }

    companion object {

        @JvmStatic
        private fun navigateToEditor(nav: NavController, uri: String) {
            nav.navigate(Screen.Editor.createRoute(uri))
        }

        @JvmStatic
        private fun navigateBackToCamera(nav: NavController) {
            // Pops every entry above Camera and keeps Camera on top; if Camera is not on the
            // stack, nothing is popped.
            nav.popBackStack(Screen.Camera.route, inclusive = false)
        }

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }
    }
}

/*
 * Renders the photo crop route: it reads and URL-decodes the image URI argument, and on confirm
 * forwards the cropped URI to the send-photo route.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.upload.CropPhotoScreen
import java.net.URLDecoder

internal class CropPhotoRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animationScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing imageUri argument returns early, drawing nothing.
        val sourceUri = entry.arguments?.getString("imageUri")?.let { URLDecoder.decode(it, "UTF-8") } ?: return
        // The inclusive popUpTo drops the crop entry, so going back from send-photo skips it.
        CropPhotoScreen(sourceUri, { navController.popBackStack() }, { croppedUri -> navController.navigate(Screen.SendPhoto.createRoute(croppedUri)) { popUpTo(Screen.CropPhoto.route) { inclusive = true } } })
    }

}

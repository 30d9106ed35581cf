/*
 * Binds the drawing destination to DrawScreen, with no view model. The screen can pop back, or
 * hand over a finished image Uri. A handed-over Uri navigates to SendPhoto with the Uri in string
 * form, and Draw itself is popped from the back stack in the same navigation.
 */
package com.weldenia.presentation.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.weldenia.presentation.upload.DrawScreen

internal class DrawRoute(
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lambdas capture this local NavController in place of the route object.
        val nav = navController
        DrawScreen(
            { popBack(nav) },
            { uri: Uri -> navigateToSendPhoto(nav, uri) },
        )
    }

    companion object {

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }

        @JvmStatic
        private fun navigateToSendPhoto(nav: NavController, uri: Uri) {
            nav.navigate(Screen.SendPhoto.createRoute(uri.toString())) {
                navigateToDraw(this)
            }
        }

        // Removes the draw screen from the back stack while navigating away from it
        @JvmStatic
        private fun navigateToDraw(navigate: NavOptionsBuilder) {
            navigate.popUpTo(Screen.Draw.route) {
                setPopUpToInclusive(this)
            }
        }

        @JvmStatic
        private fun setPopUpToInclusive(popUpTo: PopUpToBuilder) {
            // Inclusive also pops the Draw entry itself: a stack ending Camera, Draw becomes
            // Camera, SendPhoto, so going back from SendPhoto skips Draw.
            popUpTo.inclusive = true
        }
    }
}

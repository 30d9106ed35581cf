/*
 * Renders the text note route, sending the entered text through the upload view model and then
 * leaving the screen.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldenia.presentation.upload.NoteScreen
import com.weldenia.presentation.upload.UploadViewModel

internal class NoteRouteContent(
    private val navController: NavHostController,
    private val uploadVm: UploadViewModel,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        NoteScreen({ navController.popBackStack() }, { text ->
            uploadVm.sendTextNote(text)
            // The pop follows the send call, so the note is handed off before this screen leaves
            // the stack.
            navController.popBackStack()
        }, uploadVm)
    }
}

package com.weldenia.presentation.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldenia.presentation.editor.EditorScreen
import com.weldenia.presentation.upload.UploadViewModel
import java.io.File
import java.net.URLDecoder

/**
 * Editor destination. The edited image goes back through the upload view model, not through a
 * navigation result.
 */
internal class EditorRoute(
    private val uploadVm: UploadViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Without the argument, nothing is composed for this entry.
        val rawUri = backStackEntry.arguments?.getString("imageUri") ?: return
        val imageUri = URLDecoder.decode(rawUri, "UTF-8")
        val vm = uploadVm
        val nav = navController
        EditorScreen(
            imageUri,
            { editedUri: String -> onImageEdited(vm, nav, editedUri) },
            { popBack(nav) },
        )
    }

    companion object {

        @JvmStatic
        private fun onImageEdited(vm: UploadViewModel, nav: NavController, editedUri: String) {
            // Set before popping, so the state already holds the edited URI when the screen below
            // returns.
            // The editor hands back an absolute path; as a file:// URI the content resolver opens it.
            vm.onImageSelected(Uri.fromFile(File(editedUri)))
            nav.popBackStack()
        }

        @JvmStatic
        private fun popBack(nav: NavController) {
            nav.popBackStack()
        }
    }
}

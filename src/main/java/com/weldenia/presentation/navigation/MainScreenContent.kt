/*
 * Hosts the main screen's navigation. A Box inset by the caller's padding holds a NavHost that
 * starts at the Moments route. When showMainTabsPager is true, it also holds a MainTabsPager drawn
 * after the NavHost, and therefore stacked above it. buildNavGraph maps each Screen route to a
 * route class that is built with the shared view models, snackbar host and controller. That class
 * is then invoked with the composable's AnimatedContentScope and back stack entry. The pager
 * reaches the crop and send routes only through the companion helpers, which turn an image URI
 * into a route string.
 */
package com.weldenia.presentation.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.weldenia.presentation.feed.FeedViewModel
import com.weldenia.presentation.friends.FriendsViewModel
import com.weldenia.presentation.profile.ProfileViewModel
import com.weldenia.presentation.upload.UploadViewModel
import com.weldenia.presentation.widgets.WidgetsViewModel
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.pager.PagerState

/** Contenu principal (NavHost + pager) de l’écran principal, dans le padding donné. */
class MainScreenContent(
    private val navController: NavHostController,
    private val uploadVm: UploadViewModel,
    private val widgetsVm: WidgetsViewModel,
    private val profileVm: ProfileViewModel,
    private val onLogout: () -> Unit,
    private val showMainTabsPager: Boolean,
    private val pagerState: PagerState,
    private val friendsVm: FriendsViewModel,
    private val feedVm: FeedViewModel,
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Runs inside composition; the padding is applied once to the Box, so the NavHost and the
     * pager fill the same inset area.
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ): Unit {
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            NavHost(
                navController = navController,
                startDestination = Screen.Moments.route,
                modifier = Modifier.fillMaxSize(),
                builder = remember(navController, uploadVm, widgetsVm, profileVm, onLogout) {
                    // The builder lambda is remembered, so recomposition reuses the same graph
                    // builder while navController, the three view models and onLogout stay the
                    // same instances.
                    buildNavGraph(
                        snackbarHostState = snackbarHostState,
                        navController = navController,
                        uploadVm = uploadVm,
                        widgetsVm = widgetsVm,
                        profileVm = profileVm,
                        onLogout = onLogout,
                    )
                },
            )
            // When false, only the NavHost draws, and the five tab routes have empty content, so
            // on those routes this class shows nothing in the area.
            if (showMainTabsPager) {
                MainTabsPager(
                    pagerState,
                    friendsVm,
                    feedVm,
                    uploadVm,
                    widgetsVm,
                    profileVm,
                    { uri: String -> navigateToSendPhoto(navController, Uri.parse(uri)) },
                    { uri: String -> navigateToCropPhoto(navController, Uri.parse(uri)) },
                    onLogout,
                )
            }
        }
    }

    companion object {
        /**
         * Returns the builder lambda instead of running it, so NavHost applies it. Friends,
         * Moments, Camera, Widgets and Profile are registered with empty content. Every other
         * route delegates to a route class invoked with the scope and entry.
         */
        private fun buildNavGraph(
            snackbarHostState: SnackbarHostState,
            navController: NavHostController,
            uploadVm: UploadViewModel,
            widgetsVm: WidgetsViewModel,
            profileVm: ProfileViewModel,
            onLogout: () -> Unit,
        ): NavGraphBuilder.() -> Unit = {
            composable(Screen.Friends.route) { }
            composable(Screen.Moments.route) { }
            composable(Screen.Camera.route) { }
            composable(Screen.Widgets.route) { }
            composable(Screen.Profile.route) { }
            composable(Screen.WalkieTalkie.route) {
                WalkieRouteContent(snackbarHostState, navController)(this, it)
            }
            composable(Screen.Note.route) {
                NoteRouteContent(navController, uploadVm)(this, it)
            }
            composable(Screen.Draw.route) {
                DrawRoute(navController)(this, it)
            }
            composable(Screen.MyStatus.route) {
                StatusRoute(navController, uploadVm)(this, it)
            }
            composable(Screen.AddFriends.route) {
                AddFriendsRoute(snackbarHostState, navController)(this, it)
            }
            composable(Screen.Contacts.route) {
                ContactsRoute(snackbarHostState, navController)(this, it)
            }
            composable(Screen.WidgetHelp.route) {
                WidgetHelpRoute(navController, widgetsVm)(this, it)
            }
            composable(
                route = Screen.WidgetAdd.route,
                arguments = listOf(navArgument(
                    name = "friendId",
                    builder = {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                )),
            ) {
                // friendId defaults to an empty string, so this route can be opened without it;
                // WidgetAddEntry then treats the empty value as no friend.
                WidgetAddEntry(navController, widgetsVm)(this, it)
            }
            composable(
                route = Screen.WidgetManage.route,
                arguments = listOf(navArgument(
                    name = "widgetId",
                    builder = { type = NavType.StringType },
                )),
            ) {
                // widgetId has no default value, unlike friendId above, so the route text has to
                // supply it; the same holds for postId, pageType and imageUri below.
                WidgetManageRouteContent(navController, widgetsVm)(this, it)
            }
            composable(Screen.Settings.route) {
                SettingsRouteContent(snackbarHostState, navController, uploadVm)(this, it)
            }
            composable(Screen.Appearance.route) {
                AppearanceRouteContent(navController)(this, it)
            }
            composable(Screen.AccountSecurity.route) {
                // onLogout is passed both here and to the pager, so either place can trigger the
                // caller's logout.
                AccountSecurityRouteContent(navController, profileVm, onLogout)(this, it)
            }
            composable(
                route = Screen.PostDetail.route,
                arguments = listOf(navArgument(
                    name = "postId",
                    builder = { type = NavType.StringType },
                )),
            ) {
                PostDetailRouteContent(snackbarHostState, navController)(this, it)
            }
            composable(
                route = Screen.Info.route,
                arguments = listOf(navArgument(
                    name = "pageType",
                    builder = { type = NavType.StringType },
                )),
            ) {
                InfoRouteContent(navController)(this, it)
            }
            composable(
                route = Screen.CropPhoto.route,
                arguments = listOf(navArgument(
                    name = "imageUri",
                    builder = { type = NavType.StringType },
                )),
            ) {
                CropPhotoRouteContent(navController)(this, it)
            }
            composable(
                route = Screen.SendPhoto.route,
                arguments = listOf(navArgument(
                    name = "imageUri",
                    builder = { type = NavType.StringType },
                )),
            ) {
                SendPhotoRoute(uploadVm, navController)(this, it)
            }
            composable(
                route = Screen.Editor.route,
                arguments = listOf(navArgument(
                    name = "imageUri",
                    builder = { type = NavType.StringType },
                )),
            ) {
                // CropPhoto, SendPhoto and Editor all read a string argument named imageUri; only
                // the first two are reached from the pager helpers in this class.
                EditorRoute(uploadVm, navController)(this, it)
            }
        }

        /**
         * Converts the Uri to text and pushes the crop route with no navigation options, so back
         * returns to the previous destination.
         */
        private fun navigateToCropPhoto(
            navController: NavHostController,
            imageUri: Uri,
        ): Unit = navController.run {
            navigate(Screen.CropPhoto.createRoute(imageUri.toString()))
        }

        /**
         * Same as navigateToCropPhoto, but it targets the send route that SendPhotoRoute draws
         * with uploadVm.
         */
        private fun navigateToSendPhoto(
            navController: NavHostController,
            imageUri: Uri,
        ): Unit = navController.run {
            navigate(Screen.SendPhoto.createRoute(imageUri.toString()))
        }
    }
}

/*
 * Shows the main tabs as a full-size horizontal pager driven by a caller-owned PagerState. Each
 * page index is looked up in bottomNavItems, and its Screen picks the composable to draw with its
 * view model and callbacks; any other Screen leaves the page empty. Widgets and Profile ask their
 * view models to load when composed.
 */
package com.weldenia.presentation.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.weldenia.presentation.feed.FeedViewModel
import com.weldenia.presentation.feed.MomentsScreen
import com.weldenia.presentation.friends.FriendsScreen
import com.weldenia.presentation.friends.FriendsViewModel
import com.weldenia.presentation.profile.ProfileScreen
import com.weldenia.presentation.profile.ProfileViewModel
import com.weldenia.presentation.upload.CameraScreen
import com.weldenia.presentation.upload.UploadViewModel
import com.weldenia.presentation.widgets.WidgetsScreen
import com.weldenia.presentation.widgets.WidgetsViewModel

@Composable
fun MainTabsPager(
    pagerState: PagerState,
    friendsVm: FriendsViewModel,
    feedVm: FeedViewModel,
    uploadVm: UploadViewModel,
    widgetsVm: WidgetsViewModel,
    profileVm: ProfileViewModel,
    onNavigateToSendPhoto: (String) -> Unit,
    onNavigateToCropPhoto: (String) -> Unit,
    onLoggedOut: () -> Unit,
) {
    // Page indices come from pagerState's page count, which must not exceed bottomNavItems.size or
    // the lookups below throw.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        // Each page is keyed by the route of its bottom navigation tab
        key = { page -> bottomNavItems[page].screen.route },
    ) { page ->
        when (bottomNavItems[page].screen) {
            Screen.Friends -> FriendsScreen(friendsVm)
            Screen.Moments -> MomentsScreen(feedVm)
            Screen.Camera -> CameraScreen(onNavigateToSendPhoto, onNavigateToCropPhoto, uploadVm)
            Screen.Widgets -> {
                // Keyed on Unit, this runs each time the page enters composition, so a page the
                // pager disposes and later recomposes asks again.
                LaunchedEffect(Unit) { widgetsVm.ensureLoaded() }
                WidgetsScreen(widgetsVm)
            }
            Screen.Profile -> {
                LaunchedEffect(Unit) { profileVm.ensureLoaded() }
                ProfileScreen(onLoggedOut, profileVm)
            }
            else -> Unit
        }
    }
}

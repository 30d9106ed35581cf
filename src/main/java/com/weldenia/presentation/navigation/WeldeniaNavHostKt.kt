/*
 * Builds the app's navigation: an outer NavHost that starts at Splash and moves through Welcome,
 * Info and Main, and a MainScreen with its own inner controller whose tab routes are kept in step
 * with a horizontal pager and a bottom bar. MainScreen also reads pending widget and notification
 * launch requests when it first appears and on every resume, and turns them into navigation. Five
 * Hilt ViewModels are created at MainScreen level; their UI events go to one shared snackbar host
 * or become inner navigation calls.
 */
@file:JvmName("WeldeniaNavHostKt")

package com.weldenia.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.weldenia.core.notifications.NotificationLaunchHandler
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.components.WeldeniaBottomBar
import com.weldenia.presentation.feed.FeedViewModel
import com.weldenia.presentation.friends.FriendsViewModel
import com.weldenia.presentation.profile.ProfileViewModel
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.presentation.upload.UploadViewModel
import com.weldenia.presentation.widgets.WidgetsViewModel
import com.weldenia.widget.WidgetLaunchHandler
import kotlinx.coroutines.launch

@Composable
fun WeldeniaNavHost() {
    val navController = rememberNavController()
    // Each route calls a factory with the outer navController and then invokes the returned
    // content with the composable's scope and back stack entry.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background),
    ) {
        composable(Screen.Splash.route) { SplashRouteContent(navController)(this, it) }
        composable(Screen.Welcome.route) { WelcomeRouteContent(navController)(this, it) }
        // Info is the only outer route with an argument: "pageType" is read from the route as a
        // string.
        composable(
            route = Screen.Info.route,
            arguments = listOf(navArgument("pageType") { type = NavType.StringType }),
        ) { InfoRouteContent(navController)(this, it) }
        composable(Screen.Main.route) { MainRouteContent(navController)(this, it) }
    }
}


@Composable
fun MainScreen(
    onLogout: () -> Unit,
) {
    // This controller is separate from the outer NavHost's one, so tab and detail routes live only
    // in this inner graph.
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // The bar is hidden on full-screen overlays even when they are tab routes, while showBottomBar
    // ignores overlays and is what MainScreenContent receives.
    val isMainScaffoldRoute = currentRoute in mainTabRoutes && !isFullScreenOverlayRoute(currentRoute)
    val showBottomBar = currentRoute in mainTabRoutes
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // The pager opens on the Moments tab. If Moments were third in bottomNavItems, initialPage is
    // 2. If it is absent, indexOfFirst returns -1, takeIf drops it and the page falls back to 0.
    val initialPage = bottomNavItems.indexOfFirst { it.screen.route == Screen.Moments.route }.takeIf { it >= 0 } ?: 0
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { bottomNavItems.size })

    // Switches to a tab, popping up to the graph's start destination and saving/restoring tab state
    fun navigateToTab(route: String) {
        navController.navigate(route) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            // launchSingleTop stops a reselected tab from being pushed again, while popUpTo keeps
            // at most one tab entry above the start destination.
            launchSingleTop = true
            restoreState = true
        }
    }

    // Sync pager page when the navigation route changes (only when the route is a tab)
    LaunchedEffect(currentRoute) {
        if (currentRoute in mainTabRoutes) {
            val targetPage = bottomNavItems.indexOfFirst { it.screen.route == currentRoute }
            // This skips unknown routes and the page already shown. It also skips while a drag is
            // in progress, so a route change does not cut off the user's swipe.
            if (targetPage >= 0 && targetPage != pagerState.currentPage && !pagerState.isScrollInProgress) {
                pagerState.animateScrollToPage(targetPage)
            }
        }
    }

    // Navigate to the tab of the settled pager page
    LaunchedEffect(pagerState.settledPage) {
        // The two effects meet without looping. After a bottom-bar tap, the route changes first
        // and the pager animates. When it settles, targetRoute equals currentRoute, so nothing is
        // navigated. A non-tab route such as a post detail blocks this effect, so settling never
        // pulls the user off it.
        if (currentRoute in mainTabRoutes) {
            // settledPage always indexes bottomNavItems in range, because pageCount is
            // bottomNavItems.size.
            val targetRoute = bottomNavItems[pagerState.settledPage].screen.route
            if (targetRoute != currentRoute) {
                navigateToTab(targetRoute)
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Sources are checked in a fixed priority: widget post id, notification route, widget route,
    // widget tab. The first non-null one is navigated and the function returns, so the later
    // sources are not read in that call.
    fun consumeDeepLinkNavigation() {
        val postId = WidgetLaunchHandler.consumePendingPostId()
        if (postId != null) {
            navController.navigate(Screen.PostDetail.createRoute(postId)) {
                launchSingleTop = true
            }
            return
        }
        val notificationRoute = NotificationLaunchHandler.consumePendingRoute()
        if (notificationRoute != null) {
            navController.navigate(notificationRoute) {
                launchSingleTop = true
            }
            return
        }
        val route = WidgetLaunchHandler.consumePendingRoute()
        if (route != null) {
            navController.navigate(route) { launchSingleTop = true }
            return
        }
        val tab = WidgetLaunchHandler.consumePendingTab()
        if (tab != null) {
            navController.navigate(tab) {
                // Tab requests use the same back-stack handling as navigateToTab, so they replace
                // the current tab rather than stacking on it.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
    // This covers requests that are already pending on first composition. The observer below
    // handles requests that arrive while the screen is paused.
    LaunchedEffect(Unit) { consumeDeepLinkNavigation() }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) consumeDeepLinkNavigation()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops a stale screen
        // from navigating.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // These ViewModels are created outside the inner NavHost so the event collectors and
    // MainScreenContent use the same instances.
    val friendsViewModel: FriendsViewModel = hiltViewModel()
    val widgetsViewModel: WidgetsViewModel = hiltViewModel()
    val feedViewModel: FeedViewModel = hiltViewModel()
    val uploadViewModel: UploadViewModel = hiltViewModel()
    val profileViewModel: ProfileViewModel = hiltViewModel()

    val showBottomBarForNav = showBottomBar
    CollectUiEvents(friendsViewModel.events, snackbarHostState, { route ->
        navController.navigate(route) { launchSingleTop = true }
    })
    CollectUiEvents(widgetsViewModel.events, snackbarHostState, { route ->
        navController.navigate(route) { launchSingleTop = true }
    })
    // Feed and profile events navigate without launchSingleTop, unlike the other three collectors.
    CollectUiEvents(feedViewModel.events, snackbarHostState, { route ->
        navController.navigate(route)
    })
    CollectUiEvents(uploadViewModel.events, snackbarHostState, { route ->
        navController.navigate(route) { launchSingleTop = true }
    })
    CollectUiEvents(profileViewModel.events, snackbarHostState, { route ->
        navController.navigate(route)
    })

    Scaffold(
        bottomBar = {
            // Shown on main tabs, hidden on full-screen overlays
            if (isMainScaffoldRoute) {
                WeldeniaBottomBar(
                    currentRoute = currentRoute,
                    onItemClick = { item ->
                        val index = bottomNavItems.indexOf(item)
                        if (index >= 0) {
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        }
                        navigateToTab(item.screen.route)
                    },
                )
            }
        },
        snackbarHost = { MainScreenSnackbarHost(snackbarHostState)() },
        containerColor = WeldeniaColors.background,
    ) { paddingValues ->
        MainScreenContent(
            navController = navController,
            uploadVm = uploadViewModel,
            widgetsVm = widgetsViewModel,
            profileVm = profileViewModel,
            onLogout = onLogout,
            showMainTabsPager = showBottomBarForNav,
            pagerState = pagerState,
            friendsVm = friendsViewModel,
            feedVm = feedViewModel,
            snackbarHostState = snackbarHostState,
        )(paddingValues)
    }
}

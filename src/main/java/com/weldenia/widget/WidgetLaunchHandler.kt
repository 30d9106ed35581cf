package com.weldenia.widget

import com.weldenia.presentation.navigation.Screen

/** Stores an in-app destination when the app is opened from the widget. */
object WidgetLaunchHandler {
    @Volatile
    var pendingPostId: String? = null

    @Volatile
    var pendingRoute: String? = null

    /** When non-null, opens the bottom-nav tab route instead of a feature deep link. */
    @Volatile
    var pendingMainTab: String? = null

    /**
     * Clears the pending post, except for "expand", whose post (setPostDetail) then stays the only
     * destination. Otherwise each action sets exactly one of route or tab. "expand" without a post
     * and any unknown action both open the Moments tab.
     */
    fun setTabForAction(action: String) {
        if (action != "expand") pendingPostId = null
        when (action) {
            "camera" -> {
                pendingRoute = null
                pendingMainTab = Screen.Camera.route
            }
            "walkie" -> {
                pendingRoute = Screen.WalkieTalkie.route
                pendingMainTab = null
            }
            "expand" -> {
                pendingRoute = null
                pendingMainTab = Screen.Moments.route.takeIf { pendingPostId == null }
            }
            else -> {
                pendingRoute = null
                pendingMainTab = Screen.Moments.route
            }
        }
    }

    /**
     * Each consume call clears its value, so a destination is acted on at most once.
     */
    fun consumePendingPostId(): String? {
        val postId = pendingPostId
        pendingPostId = null
        return postId
    }

    fun consumePendingRoute(): String? {
        val route = pendingRoute
        pendingRoute = null
        return route
    }

    fun consumePendingTab(): String? {
        val tab = pendingMainTab
        pendingMainTab = null
        return tab
    }

    /**
     * Clears route and tab so only the post detail remains pending.
     */
    fun setPostDetail(postId: String) {
        pendingPostId = postId
        pendingRoute = null
        pendingMainTab = null
    }
}

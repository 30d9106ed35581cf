package com.weldenia.presentation.navigation

import android.net.Uri
import java.net.URLEncoder

/**
 * Every destination of the two graphs: the root graph (Splash, Welcome, Info, Main) and the one
 * inside MainScreen. Argument names in the patterns are the ones the graphs declare.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("splash")
    object Welcome : Screen("welcome")
    object Info : Screen("info/{pageType}") {
        fun createRoute(pageType: String) = "info/${Uri.encode(pageType)}"
    }
    object Main : Screen("main")

    // The five bottom-bar tabs.
    object Friends : Screen("friends")
    object Moments : Screen("moments")
    object Camera : Screen("camera")
    object Widgets : Screen("widgets")
    object Profile : Screen("profile")

    /** The feed is the Moments tab; UploadViewModel sends the user there after a post. */
    object Feed : Screen("moments")

    object WalkieTalkie : Screen("walkie_talkie")
    object Note : Screen("note")
    object Draw : Screen("draw")
    object MyStatus : Screen("my_status")
    object AddFriends : Screen("add_friends")
    object Contacts : Screen("contacts")
    object WidgetHelp : Screen("widget_help")
    object WidgetAdd : Screen("widget_add?friendId={friendId}") {
        // Without a friend the optional argument is left out and takes its default "".
        fun createRoute(friendId: String = "") =
            if (friendId.isBlank()) "widget_add" else "widget_add?friendId=${Uri.encode(friendId)}"
    }
    object WidgetManage : Screen("widget_manage/{widgetId}") {
        fun createRoute(widgetId: String) = "widget_manage/${Uri.encode(widgetId)}"
    }
    object Settings : Screen("settings")
    object Appearance : Screen("appearance")
    object AccountSecurity : Screen("account_security")
    object PostDetail : Screen("post_detail/{postId}") {
        fun createRoute(postId: String) = "post_detail/${Uri.encode(postId)}"
    }

    // An image URI is one path segment. Navigation decodes the argument once and the route
    // contents URLDecoder.decode it again, so it is encoded for both.
    object CropPhoto : Screen("crop_photo/{imageUri}") {
        fun createRoute(imageUri: String) = "crop_photo/${encodeImageUri(imageUri)}"
    }
    object SendPhoto : Screen("send_photo/{imageUri}") {
        fun createRoute(imageUri: String) = "send_photo/${encodeImageUri(imageUri)}"
    }
    object Editor : Screen("editor/{imageUri}") {
        fun createRoute(imageUri: String) = "editor/${encodeImageUri(imageUri)}"
    }

    protected fun encodeImageUri(imageUri: String): String =
        Uri.encode(URLEncoder.encode(imageUri, "UTF-8"))
}

/*
 * Turns widget broadcast actions into widget state changes and app launches. Each action works on
 * a WidgetConfigStore built from the application context. After changing the menu or like state it
 * calls WeldeniaFriendWidgetProvider.updateAll, so every widget is redrawn with the new state.
 * Actions that leave the widget close the menu first and then go through openMain, which records a
 * tab in WidgetLaunchHandler and starts MainActivity. Likes are toggled locally straight away and
 * sent to the feed repository on a background coroutine.
 */
package com.weldenia.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.weldenia.R
import com.weldenia.app.MainActivity
import com.weldenia.di.WidgetReceiverEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the widget's quick actions.
 * Actions: open_menu, close_menu, camera, heart, expand, photo_tap, walkie.
 */
class WidgetActionReceiver : BroadcastReceiver() {

    /**
     * A null intent or a null action returns with no change, and an action string that matches no
     * branch below also does nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        val action = intent.action ?: return
        // The application context outlives this onReceive call, and the background like coroutine
        // keeps hold of it after the receiver returns.
        val appContext = context.applicationContext
        val store = WidgetConfigStore(appContext)

        when (action) {
            "open_menu" -> openMenu(store, appContext)

            "close_menu" -> {
                store.setMenuOpen(false)
                WeldeniaFriendWidgetProvider.updateAll(appContext)
            }

            "camera" -> {
                store.setMenuOpen(false)
                WeldeniaFriendWidgetProvider.updateAll(appContext)
                openMain(appContext, "camera")
            }

            "heart" -> {
                // toggleLike's return value decides which toast text is shown.
                val liked = store.toggleLike()
                // The post id comes from a fresh load after the toggle, and a blank id skips the
                // server call inside likePostInBackground.
                likePostInBackground(appContext, store.load().postId)
                store.setMenuOpen(false)
                WeldeniaFriendWidgetProvider.updateAll(appContext)
                Toast.makeText(
                    appContext,
                    appContext.getString(
                        if (liked) R.string.widget_liked else R.string.widget_unliked
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }

            "expand" -> {
                store.setMenuOpen(false)
                WeldeniaFriendWidgetProvider.updateAll(appContext)
                val config = store.load()
                // With a blank post id there is no post to show, so only the expand tab is
                // recorded.
                if (config.postId.isNotBlank()) {
                    // The post detail is recorded before openMain, which then also records the
                    // expand action, which keeps the post as the only destination.
                    WidgetLaunchHandler.setPostDetail(config.postId)
                } else {
                    WidgetLaunchHandler.setTabForAction("expand")
                }
                openMain(appContext, "expand")
            }

            "photo_tap" -> {
                // Which of the two callbacks runs is decided by WidgetPhotoTapHandler. The like
                // callback here leaves the menu state as it is, unlike the "heart" branch.
                WidgetPhotoTapHandler.onPhotoTap(
                    appContext,
                    // First callback opens the menu, second toggles the like
                    { openMenu(store, appContext) },
                    {
                        val liked = store.toggleLike()
                        likePostInBackground(appContext, store.load().postId)
                        WeldeniaFriendWidgetProvider.updateAll(appContext)
                        Toast.makeText(
                            appContext,
                            appContext.getString(
                                if (liked) R.string.widget_liked else R.string.widget_unliked
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }

            "walkie" -> {
                store.setMenuOpen(false)
                WeldeniaFriendWidgetProvider.updateAll(appContext)
                openMain(appContext, "walkie")
            }
        }
    }

    private fun openMenu(store: WidgetConfigStore, context: Context) {
        store.setMenuOpen(true)
        WeldeniaFriendWidgetProvider.updateAll(context)
    }

    /**
     * Returns before any coroutine is started when there is no post, so only the local toggle
     * remains.
     */
    private fun likePostInBackground(context: Context, postId: String) {
        if (postId.isBlank()) {
            return
        }
        // A new IO scope is made on each call and nothing here cancels it. runCatching also
        // swallows a failure to get the Hilt entry point.
        CoroutineScope(Dispatchers.IO).launch {
            // Failures are ignored; the widget state was already updated locally
            runCatching {
                val feedRepository = EntryPointAccessors
                    .fromApplication(context, WidgetReceiverEntryPoint::class.java)
                    .feedRepository()
                feedRepository.likePost(postId)
            }
        }
    }

    private fun openMain(context: Context, action: String) {
        // The tab is recorded before startActivity, so it is already set when MainActivity starts.
        WidgetLaunchHandler.setTabForAction(action)
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required when an activity is started from a non-activity context.
            // CLEAR_TOP removes any activities above an existing MainActivity in its task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("widget_action", action)
        }
        context.startActivity(mainIntent)
    }
}

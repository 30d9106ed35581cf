package com.weldenia.widget

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.coroutineScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.di.WidgetReceiverEntryPoint
import com.weldenia.presentation.theme.WeldeniaTheme
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Overlay launched from the widget that shows either a reaction picker or the legacy action buttons.
 */
class WidgetActionsActivity : ComponentActivity() {

    private val configStore by lazy { WidgetConfigStore(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate for it to apply to the window.
        setTheme(R.style.Theme_Weldenia_WidgetActions)
        super.onCreate(savedInstanceState)

        // Without this extra, the legacy action buttons are shown.
        val reactionsOnly = intent.getBooleanExtra(
            "reactions_only",
            false
        )

        setContent {
            WeldeniaTheme {
                if (reactionsOnly) {
                    ReactionPickerOverlay(
                        onDismiss = { dismissOverlay() },
                        onReactionSelected = { emoji -> sendReaction(emoji) }
                    )
                } else {
                    LegacyActionsOverlay(
                        onDismiss = { dismissLegacyOverlay() },
                        onCameraClick = { onCameraClick() },
                        onHeartClick = { onHeartClick() },
                        onExpandClick = { onExpandClick() },
                        onWalkieClick = { onWalkieClick() }
                    )
                }
            }
        }
    }

    private fun dismissOverlay() {
        finish()
    }

    private fun dismissLegacyOverlay() {
        finish()
    }

    /**
     * Unlike heart and expand, this does not finish the overlay, since the receiver opens the main
     * screen itself.
     */
    private fun onCameraClick() {
        dispatchAction("camera")
    }

    private fun onHeartClick() {
        dispatchAction("heart")
        finish()
    }

    private fun onExpandClick() {
        dispatchAction("expand")
        finish()
    }

    private fun onWalkieClick() {
        dispatchAction("walkie")
    }

    /**
     * The intent names the receiver class explicitly, and the action string carries the command.
     */
    private fun dispatchAction(action: String) {
        sendBroadcast(
            Intent(this, WidgetActionReceiver::class.java).apply {
                this.action = action
            }
        )
    }

    private fun sendReaction(emoji: String) {
        val postId = configStore.load().postId
        // With no post to react to, the overlay closes without sending anything.
        if (postId.isBlank()) {
            finish()
            return
        }

        // This scope is cancelled if the activity is destroyed first, in which case no reaction is
        // stored and no toast is shown.
        lifecycle.coroutineScope.launch {
            val feedRepository = EntryPointAccessors
                .fromApplication(applicationContext, WidgetReceiverEntryPoint::class.java)
                .feedRepository()
            val result = feedRepository.addComment(postId, emoji)
            when (result) {
                is Result.Success -> {
                    // The reaction is stored locally only after the server accepted the comment.
                    configStore.setReaction(emoji)
                    WeldeniaFriendWidgetProvider.updateAll(applicationContext)
                    Toast.makeText(
                        this@WidgetActionsActivity,
                        getString(R.string.widget_reaction_sent),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is Result.Error -> {
                    Toast.makeText(
                        this@WidgetActionsActivity,
                        getString(R.string.upload_save_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Result.Loading -> Unit
            }
            // The overlay closes after any result, including Loading.
            finish()
        }
    }
}

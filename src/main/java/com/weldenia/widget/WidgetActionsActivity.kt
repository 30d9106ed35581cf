/*
 * Shows a dimmed overlay launched from the widget, with one of two contents picked once in
 * onCreate from the "reactions_only" extra. The action tiles do no work themselves: they send
 * explicit broadcasts to WidgetActionReceiver, which changes widget state and opens the app. Heart
 * and expand also finish the overlay, while camera and walkie leave it open. A chosen emoji is
 * posted as a comment through the feed repository from the Hilt entry point. On success it is
 * saved as the widget's reaction and the widgets are refreshed, and the overlay closes once the
 * request ends whatever the result. Tapping the scrim outside the card finishes the activity.
 */
package com.weldenia.widget

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.coroutineScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.di.WidgetReceiverEntryPoint
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.presentation.theme.WeldeniaTheme
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Overlay launched from the widget that shows either a reaction picker or the legacy action buttons.
 */
class WidgetActionsActivity : ComponentActivity() {

    /**
     * lazy defers building the store until sendReaction first needs it, which is after onCreate,
     * when applicationContext is available.
     */
    private val configStore by lazy { WidgetConfigStore(applicationContext) }

    /**
     * Never reset, because the activity finishes when the one reaction request completes.
     */
    private var reactionInFlight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the style is in place before the window and its content are
        // created.
        setTheme(R.style.Theme_Weldenia_WidgetActions)
        super.onCreate(savedInstanceState)

        // A missing extra defaults to false, which shows the four action tiles.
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
     * The intent names WidgetActionReceiver directly, so only that receiver gets it. The action
     * string must match one of its when branches or nothing happens.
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
        // Without a post there is nothing to react to, so the overlay just closes.
        if (postId.isBlank()) {
            finish()
            return
        }

        // Only one reaction is sent per overlay; the overlay closes once it completes.
        if (reactionInFlight) return
        reactionInFlight = true

        // This scope is tied to the activity lifecycle. If the activity is destroyed while
        // addComment is suspended, the coroutine is cancelled and neither the reaction save nor
        // finish runs.
        lifecycle.coroutineScope.launch {
            val feedRepository = EntryPointAccessors
                .fromApplication(applicationContext, WidgetReceiverEntryPoint::class.java)
                .feedRepository()
            // The emoji itself is sent as the comment text.
            val result = feedRepository.addComment(postId, emoji)
            when (result) {
                is Result.Success -> {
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
                // Loading shows no toast but still reaches finish below.
                Result.Loading -> Unit
            }
            finish()
        }
    }
}

/**
 * The list order is the left-to-right order in the picker. Six 44dp circles with 8dp gaps make a
 * 304dp row (6×44 + 5×8), or 352dp with the card's 24dp padding on each side.
 */
private val widgetReactions = listOf("❤️", "😂", "😍", "🔥", "👍", "😮")

/** A tap outside the card dismisses; a tap on an emoji sends it as a reaction to the widget's post. */
@Composable
fun ReactionPickerOverlay(onDismiss: () -> Unit, onReactionSelected: (String) -> Unit) {
    // The title and the emoji row sit in OverlayScrim's centred card, so a tap between emojis does
    // not dismiss.
    OverlayScrim(onDismiss) {
        Text(
            text = stringResource(R.string.widget_reaction_title),
            color = WeldeniaColors.textPrimary,
            fontSize = 16.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
            widgetReactions.forEach { emoji ->
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(WeldeniaColors.surface)
                        .clickable { onReactionSelected(emoji) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = emoji, fontSize = 22.sp)
                }
            }
        }
    }
}

/** The four widget actions as tiles: camera, like, open the post, walkie-talkie. */
@Composable
fun LegacyActionsOverlay(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onHeartClick: () -> Unit,
    onExpandClick: () -> Unit,
    onWalkieClick: () -> Unit,
) {
    OverlayScrim(onDismiss) {
        // Two rows of two 96dp tiles with a 16dp gap are 208dp wide, and the second row is pushed
        // down 16dp.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            WidgetActionTile(Icons.Filled.CameraAlt, stringResource(R.string.widget_action_camera), onCameraClick)
            WidgetActionTile(Icons.Filled.Favorite, stringResource(R.string.widget_action_heart), onHeartClick)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(top = 16.dp)) {
            WidgetActionTile(Icons.Filled.OpenInFull, stringResource(R.string.widget_action_expand), onExpandClick)
            WidgetActionTile(
                ImageVector.vectorResource(R.drawable.ic_widget_walkie),
                stringResource(R.string.widget_action_walkie),
                onWalkieClick,
            )
        }
    }
}

@Composable
private fun OverlayScrim(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // A full-screen black layer at 50% alpha, where any tap that reaches it calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // clip comes before background so the fill follows the 24dp rounded corners. Padding comes
        // after clickable so the 24dp inset also counts as part of the card.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(WeldeniaColors.surfaceElevated)
                // Taps on the card itself do not reach the scrim.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}

@Composable
private fun WidgetActionTile(icon: ImageVector, label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole 96dp tile, including its vertical padding,
    // responds to taps.
    Column(
        modifier = Modifier
            .width(96.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(WeldeniaColors.surface)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label doubles as the icon's content description, so screen readers announce the
        // tile's action.
        Icon(icon, contentDescription = label, tint = WeldeniaColors.orange, modifier = Modifier.size(28.dp))
        Text(text = label, color = WeldeniaColors.textPrimary, fontSize = 12.sp, modifier = Modifier.padding(top = 8.dp))
    }
}

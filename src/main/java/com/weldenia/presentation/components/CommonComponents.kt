/*
 * Shared Compose pieces for status and placeholder UI: styled snackbars, empty, error and
 * full-screen loading states, an overlay that blocks input, and a feed skeleton. Colors mostly
 * come from WeldeniaColors and corner radii from WeldeniaDimens, so a palette change reaches every
 * screen that uses these. WeldeniaSnackbarHost renders each posted message through
 * WeldeniaSnackbar. The other composables stand alone and draw only from their parameters.
 */
package com.weldenia.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.presentation.theme.WeldeniaDimens

/** One snackbar message in the app's colors. */
@Composable
fun WeldeniaSnackbar(message: String, modifier: Modifier = Modifier) {
    // Padding is applied twice. The outer pair keeps the bubble away from the screen edges. After
    // clip and background, the inner pair spaces the text inside the colored shape.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(WeldeniaDimens.CardRadius.dp))
            .background(WeldeniaColors.surfaceElevated)
            .padding(horizontal = 18.dp, vertical = 14.dp),
    ) {
        Text(text = message, color = WeldeniaColors.textPrimary, fontSize = 15.sp)
    }
}

/** Shows what is posted to [hostState], each message as a [WeldeniaSnackbar] centred at the bottom. */
@Composable
fun WeldeniaSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // This content lambda replaces the default Material snackbar. Only the message of the
    // SnackbarData is shown, so any action label or dismiss button is not drawn.
    SnackbarHost(hostState, modifier) { data ->
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            WeldeniaSnackbar(data.visuals.message)
        }
    }
}

/**
 * A centred message that fills the space it is given. The 32 dp padding keeps long text away from
 * the edges.
 */
@Composable
fun EmptyState(message: String) {
    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text = message, color = WeldeniaColors.textSecondary, fontSize = 15.sp, textAlign = TextAlign.Center)
    }
}

/** A failed load: the message and a retry button. */
@Composable
fun ErrorScreen(message: String, onRetry: () -> Unit) {
    // Unlike EmptyState, this paints the app background itself, so it can stand in for a whole
    // screen.
    Box(
        Modifier.fillMaxSize().background(WeldeniaColors.background).padding(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = message, color = WeldeniaColors.textSecondary, fontSize = 15.sp, textAlign = TextAlign.Center)
            Button(
                onClick = onRetry,
                modifier = Modifier.padding(top = 16.dp),
                shape = RoundedCornerShape(WeldeniaDimens.ButtonRadius.dp),
                colors = ButtonDefaults.buttonColors(containerColor = WeldeniaColors.orange, contentColor = Color.White),
            ) {
                // The button label comes from string resources. The caller supplies only the
                // message and the retry callback.
                Text(stringResource(R.string.common_retry))
            }
        }
    }
}

/**
 * A full-screen spinner on the app background. The text line below it appears only when a message
 * is passed.
 */
@Composable
fun LoadingScreen(message: String? = null) {
    Box(Modifier.fillMaxSize().background(WeldeniaColors.background), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(color = WeldeniaColors.orange)
            if (message != null) {
                Text(text = message, modifier = Modifier.padding(top = 12.dp), color = WeldeniaColors.textSecondary)
            }
        }
    }
}

/** Dims the screen while a share or upload runs; taps on it do nothing. */
@Composable
fun ShareLoadingOverlay() {
    // The box fills the screen and is clickable, so taps land on it instead of on the controls
    // underneath. Setting indication to null hides the ripple, so the overlay does not flash.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = WeldeniaColors.orange)
    }
}

/** Placeholder of a feed post while the feed loads: author row and a square image. */
@Composable
fun FeedSkeletonItem(modifier: Modifier = Modifier) {
    // Every block uses one shade, so the placeholder reads as a single muted shape.
    val shade = WeldeniaColors.surface
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(Modifier.size(36.dp).clip(CircleShape).background(shade))
            // The name bar takes 40% of the width left beside the avatar.
            Box(Modifier.height(12.dp).fillMaxWidth(0.4f).clip(RoundedCornerShape(6.dp)).background(shade))
        }
        // aspectRatio(1f) makes this block as tall as it is wide.
        Box(Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(WeldeniaDimens.CardRadius.dp)).background(shade))
    }
}

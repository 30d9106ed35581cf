/*
 * Shows the photo about to be sent and forwards every edit to UploadViewModel, which owns all of
 * the state. The screen collects uiState and friends, pushes the route's image into the view model
 * once per route value, and then displays state.selectedUri, falling back to the route image.
 * Caption, status emoji, friend selection, gallery saving and sending are each one view model
 * call. The status picker dialog appears and disappears purely from state.showStatusPicker. Edit
 * hands the currently shown Uri to onEdit, and Send hands onSent to sendPhoto while no capture is
 * in progress.
 */
package com.weldenia.presentation.upload

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.Friend
import com.weldenia.presentation.components.SelectionBadge
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Sixteen choices, laid out by the picker's four-column grid as four rows of four.
 */
private val StatusEmojis = listOf("😀", "😁", "😂", "🥰", "😍", "😎", "🤔", "😴", "😭", "😡", "🥳", "😇", "🤗", "😬", "🙄", "😤")

/**
 * The photo about to be sent: edit, save to the gallery, a caption, a status emoji, the friends
 * who receive it, and Send.
 */
@Composable
fun SendPhotoScreen(
    imageUri: String,
    viewModel: UploadViewModel,
    onBack: () -> Unit,
    onEdit: (String) -> Unit,
    onSent: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it comes back.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val friends by viewModel.friends.collectAsStateWithLifecycle()

    // The route's image becomes the selected one once per entry, so an edit made in the editor
    // (which sets the selection itself) is not overwritten when this screen comes back.
    var routeImageApplied by rememberSaveable(imageUri) { mutableStateOf(false) }
    // rememberSaveable is keyed on imageUri, so the flag survives recomposition and saved-state
    // restore but resets when a different image arrives. That different image is then applied
    // once.
    LaunchedEffect(imageUri) {
        if (!routeImageApplied) {
            viewModel.onImageSelected(Uri.parse(imageUri))
            routeImageApplied = true
        }
    }
    // The route image is shown until the view model reports a selection, and again whenever the
    // selection is null.
    val shownUri = state.selectedUri ?: Uri.parse(imageUri)

    Column(
        Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
            .padding(16.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(28.dp), tint = WeldeniaColors.textPrimary)
            }
            Spacer(Modifier.weight(1f))
            // Edit passes the shown Uri, so a photo already edited is opened again in its edited
            // form rather than as the route original.
            Box(
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(WeldeniaColors.orange)
                    .clickableNoRipple { onEdit(shownUri.toString()) },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Outlined.Tune, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.Black)
            }
            // Takes no argument, so what gets saved is whatever image the view model currently
            // holds.
            IconButton(onClick = viewModel::saveCurrentPhotoToGallery) {
                Icon(Icons.Outlined.Download, contentDescription = null, modifier = Modifier.size(28.dp), tint = WeldeniaColors.textPrimary)
            }
        }

        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .aspectRatio(3f / 4f)
                    .clip(RoundedCornerShape(32.dp))
                    .background(Color.Black),
            ) {
                AsyncImage(
                    model = shownUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                state.statusEmoji?.let { emoji ->
                    Text(emoji, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp), fontSize = 32.sp)
                }
            }
        }

        // The view model's error text is shown above the caption field in a red tone.
        state.error?.let { error ->
            Text(error, modifier = Modifier.padding(bottom = 8.dp), color = Color(0xFFFF453A), fontSize = 13.sp)
        }

        // The field shows state.caption and only reports changes, so the text only updates once
        // the view model writes it back into state.
        OutlinedTextField(
            value = state.caption,
            onValueChange = viewModel::onCaptionChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.camera_caption_label)) },
            singleLine = true,
        )

        // Tapping anywhere on the pill, which includes the clear icon's area, opens the status
        // picker through the view model.
        Row(
            Modifier
                .padding(vertical = 12.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(WeldeniaColors.surface)
                .clickableNoRipple(viewModel::showStatusPicker)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the chosen emoji, or the add-status label when none is set.
            Text(state.statusEmoji ?: stringResource(R.string.upload_add_status), color = WeldeniaColors.textPrimary)
            if (state.statusEmoji != null) {
                // Clears the chosen status.
                Box(Modifier.clickableNoRipple { viewModel.setStatusEmoji(null) }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = WeldeniaColors.textSecondary)
                }
            }
        }

        // The first item is a fixed toggle-all button; the friends follow it in the order the flow
        // delivers them.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                            .background(WeldeniaColors.surface)
                            .clickableNoRipple(viewModel::toggleAllFriends),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.DoneAll, contentDescription = null, tint = WeldeniaColors.textPrimary)
                    }
                }
            }
            // Lazy list keys must be unique, so friend ids must not repeat. A chip counts as
            // selected when its id is in state.selectedFriendIds.
            items(friends, key = { it.id }) { friend ->
                RecipientChip(friend, friend.id in state.selectedFriendIds) { viewModel.toggleFriend(friend.id) }
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(52.dp)
                .clip(RoundedCornerShape(26.dp))
                .background(WeldeniaColors.orange)
                .clickableNoRipple { if (!state.isCapturing) viewModel.sendPhoto(onSent) },
            contentAlignment = Alignment.Center,
        ) {
            if (state.isCapturing) {
                CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.upload_send), color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    // There is no confirm action; the grid's emoji taps call setStatusEmoji, and both Cancel and
    // an outside tap call hideStatusPicker.
    if (state.showStatusPicker) {
        AlertDialog(
            onDismissRequest = viewModel::hideStatusPicker,
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = viewModel::hideStatusPicker) { Text(stringResource(R.string.common_cancel)) }
            },
            title = { Text(stringResource(R.string.upload_choose_status)) },
            text = {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each of the sixteen emojis is a tappable cell that passes itself to the view
                    // model.
                    items(StatusEmojis) { emoji ->
                        Text(
                            emoji,
                            modifier = Modifier.clickableNoRipple { viewModel.setStatusEmoji(emoji) },
                            fontSize = 28.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Draws one recipient: the avatar when its URL is not blank, otherwise a circle with the name's
 * first character uppercased ("anna" shows "A", an empty name shows "?"). A selection badge sits
 * at the top end, and the name below is cut with an ellipsis and brightened when selected.
 */
@Composable
private fun RecipientChip(friend: Friend, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .width(64.dp)
            .clickableNoRipple(onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(56.dp)) {
            if (friend.avatarUrl.isNotBlank()) {
                AsyncImage(
                    model = friend.avatarUrl,
                    contentDescription = friend.name,
                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    Modifier.fillMaxSize().clip(CircleShape).background(WeldeniaColors.surfaceElevated),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(friend.name.firstOrNull()?.uppercase() ?: "?", color = WeldeniaColors.textPrimary, fontSize = 22.sp)
                }
            }
            SelectionBadge(selected, Modifier.align(Alignment.TopEnd))
        }
        Text(
            friend.name,
            modifier = Modifier.padding(top = 4.dp),
            color = if (selected) WeldeniaColors.textPrimary else WeldeniaColors.textSecondary,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/*
 * Shows a modal bottom sheet that offers two ways to get an avatar: pick from the gallery or take
 * a photo. The public composable owns the sheet state and builds two rows through a private option
 * composable. Each row's click calls onDismiss first and then the matching source callback. The
 * caller therefore hides the sheet in onDismiss and starts the picker or camera in its own
 * callback.
 */
package com.weldenia.presentation.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvatarPickerBottomSheet(
    onDismiss: () -> Unit,
    onPickFromGallery: () -> Unit,
    onTakePhoto: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Closing the sheet by tapping the scrim, pressing back or swiping calls only onDismiss, so
    // neither source callback runs.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = WeldeniaColors.surfaceElevated
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // Each option closes the sheet before running its action
            AvatarPickerOption(
                icon = { Icon(imageVector = Icons.Outlined.PhotoLibrary, contentDescription = null) },
                label = stringResource(R.string.avatar_pick_gallery),
                onClick = {
                    onDismiss()
                    onPickFromGallery()
                }
            )
            AvatarPickerOption(
                icon = { Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null) },
                label = stringResource(R.string.avatar_take_photo),
                onClick = {
                    onDismiss()
                    onTakePhoto()
                }
            )
        }
    }
}

/**
 * Builds one full-width clickable row with the caller's icon slot first and the label 20dp to its
 * right.
 */
@Composable
private fun AvatarPickerOption(icon: @Composable () -> Unit, label: String, onClick: () -> Unit) {
    // clickable comes before padding, so taps anywhere in the padded area count, not just taps on
    // the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's contentDescription is null, so the label text is the row's only accessible
        // description.
        icon()
        Text(
            text = label,
            modifier = Modifier.padding(start = 20.dp),
            color = WeldeniaColors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

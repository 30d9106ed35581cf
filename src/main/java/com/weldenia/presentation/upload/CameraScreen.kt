/*
 * Runs the camera tab from UploadViewModel's uiState. The screen itself holds only the bound
 * CameraSession and the two activity-result launchers. On first composition it checks the camera
 * and gallery permissions, and either reports both as granted or asks for them, with the answers
 * flowing back through onPermissionResults. The shutter either asks for camera permission, hands
 * draw mode, note mode or an unbound camera to the view model, or captures through capturePhoto,
 * whose Result goes through onCameraResult to the send screen. A gallery pick goes through
 * onPhotoPicked to the crop screen, while a long press on the latest photo opens the caption
 * dialog, which confirmCaptionAndUpload publishes. Flash, zoom, lens and mode are view model calls
 * whose effects come back as state.
 */
package com.weldenia.presentation.upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.UploadProgress
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * The Camera tab: a live preview with flash, 1x/2x zoom and lens flip, the shutter, the latest
 * gallery photo, the CAMERA/DRAW/NOTE modes, the status and walkie-talkie shortcuts, and the
 * caption dialog that publishes the selected photo directly.
 */
@Composable
fun CameraScreen(
    onNavigateToSendPhoto: (String) -> Unit,
    onNavigateToCropPhoto: (String) -> Unit,
    viewModel: UploadViewModel,
) {
    // The context serves the permission checks, the main executor for capture callbacks and the
    // capture error string.
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The bound use cases of the preview; null while the camera is not bound.
    var session by remember { mutableStateOf<CameraSession?>(null) }

    // This contract returns a map from each requested permission to whether it was granted.
    // Permissions outside the request have no key.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results -> onPermissionResults(viewModel, results) }
    // GetContent gives null when the user leaves the picker without choosing, and then nothing
    // happens.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri -> if (uri != null) onPhotoPicked(viewModel, onNavigateToCropPhoto, uri) }

    // Keyed on Unit, this runs once each time the screen enters composition, not on
    // recompositions. Leaving the tab and coming back runs it again.
    LaunchedEffect(Unit) {
        val camera = isGranted(context, Manifest.permission.CAMERA)
        val gallery = isGranted(context, galleryPermission())
        // The dialog is skipped only when both permissions are already held. If either is missing,
        // both are requested, and one already held comes back granted without a prompt.
        if (camera && gallery) {
            viewModel.onCameraPermissionResult(true)
            viewModel.onGalleryPermissionResult(true)
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, galleryPermission()))
        }
    }

    // Because state and session are delegates read inside the lambda, it uses their values at the
    // moment of the tap.
    val onShutter: () -> Unit = {
        val current = session
        when {
            // The branch order decides the outcome. Missing permission in camera mode asks again.
            // Any other mode, or a camera with no bound session, goes to onShutterPressed. Only
            // camera mode with permission and a session captures, with the result delivered on the
            // main executor. For example, draw mode without permission skips the first branch and
            // reaches onShutterPressed.
            !state.hasCameraPermission && state.cameraMode == CameraMode.CAMERA ->
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            // Draw and note modes open their screens; an unbound camera only shows a hint.
            state.cameraMode != CameraMode.CAMERA || current == null ->
                viewModel.onShutterPressed { onNavigateToSendPhoto(it.toString()) }
            else -> capturePhoto(context, current.imageCapture, ContextCompat.getMainExecutor(context)) { result ->
                onCameraResult(viewModel, context, onNavigateToSendPhoto, result)
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ── Preview ──────────────────────────────────────────────────────────
        // The preview takes the height the controls leave, at 3:4.
        Box(
            Modifier
                .weight(1f)
                .aspectRatio(3f / 4f, matchHeightConstraintsFirst = true)
                .clip(RoundedCornerShape(32.dp))
                .background(Color.Black),
        ) {
            // Without camera permission the preview is replaced by a prompt, and tapping the
            // prompt requests both permissions again.
            if (state.hasCameraPermission) {
                // Lens, flash and zoom are passed in from state on every recomposition.
                // onSessionReady keeps the session locally for the shutter and also gives it to
                // the view model.
                CameraPreviewBox(
                    modifier = Modifier.fillMaxSize(),
                    lensFacing = state.lensFacing,
                    flashEnabled = state.flashEnabled,
                    zoomLevel = state.zoomLevel,
                    isEnabled = true,
                    lifecycleOwner = LocalLifecycleOwner.current,
                    onSessionReady = {
                        session = it
                        viewModel.onCameraSessionReady(it)
                    },
                )
            } else {
                Text(
                    stringResource(R.string.camera_permission_prompt),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp)
                        .clickableNoRipple {
                            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, galleryPermission()))
                        },
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }
            // The button only calls toggleFlash. The icon and its spoken description both follow
            // state.flashEnabled.
            IconButton(onClick = viewModel::toggleFlash, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
                Icon(
                    if (state.flashEnabled) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                    contentDescription = stringResource(if (state.flashEnabled) R.string.camera_flash_on else R.string.camera_flash_off),
                    tint = Color.White,
                )
            }
            // The badge shows zoomLevel followed by x, so a level of 2 reads "2x". Tapping it
            // calls toggleZoom.
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickableNoRipple(viewModel::toggleZoom),
                contentAlignment = Alignment.Center,
            ) {
                Text("${state.zoomLevel}x", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            // The status emoji is overlaid at the bottom of the preview only when one is set.
            state.statusEmoji?.let { emoji ->
                Text(emoji, color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp), fontSize = 32.sp)
            }
            // While capturing, a known progress shows a determinate bar across the bottom. A null
            // progress shows an indeterminate spinner in the center instead.
            if (state.isCapturing) {
                val progress = state.progress
                if (progress != null) {
                    // The progress is passed as a lambda, so the fraction is read when the bar
                    // draws.
                    LinearProgressIndicator(
                        progress = { progressFraction(progress) },
                        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                        color = WeldeniaColors.orange,
                    )
                } else {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = WeldeniaColors.orange)
                }
            }
        }

        // ── Gallery, shutter, lens ───────────────────────────────────────────
        val shutterLabel = stringResource(R.string.camera_mode_camera)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A tap opens the system picker for any image type. A long press does nothing while no
            // latest photo is known.
            LatestPhotoButton(
                uri = state.latestGalleryUri,
                onClick = { galleryLauncher.launch("image/*") },
                onLongClick = {
                    // Publishes the latest photo at once, after the caption dialog.
                    state.latestGalleryUri?.let {
                        // The photo is set before the dialog opens, so the dialog starts with this
                        // photo already selected.
                        viewModel.onGalleryPhotoPicked(it)
                        viewModel.showCaptionDialog()
                    }
                },
            )
            // The shutter is a plain Box labeled for accessibility. While isCapturing it turns
            // grey and taps are ignored, so a second capture cannot start until the first ends.
            Box(
                Modifier
                    .size(80.dp)
                    .border(4.dp, WeldeniaColors.orange, CircleShape)
                    .padding(8.dp)
                    .clip(CircleShape)
                    .background(if (state.isCapturing) WeldeniaColors.textSecondary else WeldeniaColors.textPrimary)
                    .semantics { contentDescription = shutterLabel }
                    .clickableNoRipple { if (!state.isCapturing) onShutter() },
            )
            // Only flipCamera is called here. The new lens reaches the preview through
            // state.lensFacing.
            IconButton(onClick = viewModel::flipCamera, modifier = Modifier.size(56.dp)) {
                Icon(Icons.Filled.Cameraswitch, contentDescription = null, modifier = Modifier.size(32.dp), tint = WeldeniaColors.textPrimary)
            }
        }

        // ── Modes ────────────────────────────────────────────────────────────
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Each mode label calls selectMode when tapped. The label matching state.cameraMode is
            // orange and bold.
            listOf(
                CameraMode.CAMERA to R.string.camera_mode_camera,
                CameraMode.DRAW to R.string.camera_mode_draw,
                CameraMode.NOTE to R.string.camera_mode_note,
            ).forEach { (mode, label) ->
                Text(
                    stringResource(label),
                    modifier = Modifier.clickableNoRipple { viewModel.selectMode(mode) },
                    color = if (state.cameraMode == mode) WeldeniaColors.orange else WeldeniaColors.textSecondary,
                    fontWeight = if (state.cameraMode == mode) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }

        // ── Status and walkie-talkie ─────────────────────────────────────────
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chip shows the status emoji if one is set, otherwise the add-status text.
            // Tapping it calls openMyStatus either way.
            Text(
                state.statusEmoji ?: stringResource(R.string.upload_add_status),
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(WeldeniaColors.surface)
                    .clickableNoRipple(viewModel::openMyStatus)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = WeldeniaColors.textPrimary,
            )
            // This only calls openWalkieTalkie and passes no data.
            IconButton(onClick = viewModel::openWalkieTalkie) {
                Icon(Icons.Filled.Mic, contentDescription = null, tint = WeldeniaColors.textPrimary)
            }
        }
    }

    // Tapping outside the dialog and pressing Cancel both call hideCaptionDialog. The caption text
    // lives in state.captionDraft.
    if (state.showCaptionDialog) {
        AlertDialog(
            onDismissRequest = viewModel::hideCaptionDialog,
            confirmButton = {
                TextButton(onClick = viewModel::confirmCaptionAndUpload) { Text(stringResource(R.string.camera_publish)) }
            },
            dismissButton = {
                TextButton(onClick = viewModel::hideCaptionDialog) { Text(stringResource(R.string.common_cancel)) }
            },
            title = { Text(stringResource(R.string.note_title)) },
            text = {
                OutlinedTextField(
                    value = state.captionDraft,
                    onValueChange = viewModel::onCaptionDraftChange,
                    label = { Text(stringResource(R.string.camera_caption_label)) },
                )
            },
        )
    }
}

/**
 * combinedClickable separates a tap from a long press on the same box and needs the
 * ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LatestPhotoButton(uri: Uri?, onClick: () -> Unit, onLongClick: () -> Unit) {
    Box(
        Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(WeldeniaColors.surface)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentAlignment = Alignment.Center,
    ) {
        // Without a uri, a gallery icon with the same description is shown in place of the
        // thumbnail.
        if (uri != null) {
            AsyncImage(
                model = uri,
                contentDescription = stringResource(R.string.camera_latest_photo),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(Icons.Outlined.PhotoLibrary, contentDescription = stringResource(R.string.camera_latest_photo), tint = WeldeniaColors.textPrimary)
        }
    }
}

/**
 * API 33 and later use READ_MEDIA_IMAGES, and older versions use READ_EXTERNAL_STORAGE. The
 * request and the result lookup both call this function, so their keys always match.
 */
private fun galleryPermission(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

/**
 * A permission counts as granted only when checkSelfPermission returns PERMISSION_GRANTED.
 */
private fun isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Only the permissions that were asked for are reported; the others keep their state. */
private fun onPermissionResults(viewModel: UploadViewModel, results: Map<String, Boolean>) {
    // For the shutter's CAMERA-only request, the gallery lookup finds no key, so
    // onGalleryPermissionResult is not called.
    results[Manifest.permission.CAMERA]?.let(viewModel::onCameraPermissionResult)
    results[galleryPermission()]?.let(viewModel::onGalleryPermissionResult)
}

private fun onCameraResult(
    viewModel: UploadViewModel,
    context: Context,
    onNavigateToSendPhoto: (String) -> Unit,
    result: Result<Uri>,
) {
    // On success the uri is stored in the view model before navigating with its string form. On
    // failure only the error message is reported, and the screen stays put.
    result
        .onSuccess { uri ->
            viewModel.onImageSelected(uri)
            onNavigateToSendPhoto(uri.toString())
        }
        .onFailure { viewModel.onCaptureFailed(context.getString(R.string.camera_error_capture)) }
}

/** A picked gallery photo goes to the crop screen first, then on to sending. */
private fun onPhotoPicked(viewModel: UploadViewModel, onNavigateToCropPhoto: (String) -> Unit, uri: Uri) {
    // The view model is told about the photo before navigating, so it holds the uri by the time
    // the crop screen opens.
    viewModel.onGalleryPhotoPicked(uri)
    onNavigateToCropPhoto(uri.toString())
}

/**
 * A percentage of 45 gives 0.45. Values outside 0 to 100 are passed through unchanged.
 */
private fun progressFraction(progress: UploadProgress): Float = progress.percentage / 100f

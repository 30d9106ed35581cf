/*
 * Renders the profile screen from ProfileViewModel state: a loading view, an error view with
 * retry, or a scrolling list of sections, with the avatar source sheet, the username dialog and
 * the logout confirmation drawn on top. A new avatar comes from one of three activity-result
 * launchers: gallery selection, camera capture into a cache file shared through FileProvider, and
 * a permission request that resumes whichever of the two was waiting. Local flags record which
 * action asked for permission, so the permission callback knows what to start. Logging out is two
 * steps: the dialog calls logout, and the resulting isLoggedOut state is what triggers
 * onLoggedOut.
 */
package com.weldenia.presentation.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldenia.R
import com.weldenia.domain.model.User
import com.weldenia.presentation.components.DarkCard
import com.weldenia.presentation.components.InviteCodeCard
import com.weldenia.presentation.components.MenuRowItem
import com.weldenia.presentation.components.ErrorScreen
import com.weldenia.presentation.components.LoadingScreen
import com.weldenia.presentation.components.ShareLoadingOverlay
import com.weldenia.presentation.theme.WeldeniaColors
import java.io.File

/**
 * Returns the permission for reading images: READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above,
 * READ_EXTERNAL_STORAGE below. Both launchGalleryPick and the permission callback call it, so the
 * key requested and the key looked up in the results map are the same.
 */
private fun galleryReadPermission(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        @Suppress("DEPRECATION")
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

@Composable
fun ProfileScreen(
    onLoggedOut: () -> Unit,
    viewModel: ProfileViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()
    val editState by viewModel.usernameEdit.collectAsState()
    val context = LocalContext.current
    // These flags use plain remember, so they are lost if the activity is recreated; only the
    // capture URI below survives that.
    var showLogoutDialog by remember { mutableStateOf(false) }
    var showAvatarSheet by remember { mutableStateOf(false) }
    var showCameraPrompt by remember { mutableStateOf(false) }
    var pendingGalleryWanted by remember { mutableStateOf(false) }
    // Saveable because the activity can be recreated while the camera app is in front; the
    // TakePicture callback must still find the URI it wrote to when it returns.
    var pendingCaptureUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Keyed on the flag, so the effect reruns whenever isLoggedOut changes, but it navigates away
    // only when the flag is true.
    LaunchedEffect(uiState.isLoggedOut) {
        if (uiState.isLoggedOut) {
            onLoggedOut()
        }
    }

    // GetContent delivers null when the user backs out without picking, and then the avatar is
    // left unchanged.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                viewModel.updateAvatarFromUri(uri.toString())
            }
        }

    // TakePicture writes the photo to the URI it was launched with and reports only success; the
    // image location therefore comes from pendingCaptureUri, not from the result.
    val takePictureCaptureLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { captured: Boolean ->
            if (captured) {
                pendingCaptureUri?.let { uri ->
                    viewModel.updateAvatarFromUri(uri.toString())
                }
            }
        }

    // Resumes the pending camera or gallery action once its permission is granted.
    val captureIntentLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { results ->
            if (showCameraPrompt && results[Manifest.permission.CAMERA] == true) {
                // Cleared before launching so that a later permission result for the gallery
                // cannot start the camera a second time.
                showCameraPrompt = false
                // The millisecond timestamp gives each capture its own file name in cacheDir, so a
                // new photo does not overwrite an earlier one.
                val photoFile =
                    File(
                        context.cacheDir,
                        "avatar_capture_${System.currentTimeMillis()}.jpg",
                    )
                // getUriForFile needs a provider registered under this authority whose configured
                // paths include cacheDir; otherwise it throws IllegalArgumentException.
                val captureUri =
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        photoFile,
                    )
                // Stored before launch so the capture callback can forward it once the camera
                // reports success.
                pendingCaptureUri = captureUri
                takePictureCaptureLauncher.launch(captureUri)
            }
            // Both branches run on every result. A request for the camera alone has no storage key
            // in its map, so that lookup yields null and the gallery branch is skipped, and the
            // reverse holds for a storage request.
            val readStorage = galleryReadPermission()
            // If the permission is denied, the lookup is not true and nothing is launched.
            if (pendingGalleryWanted && results[readStorage] == true) {
                pendingGalleryWanted = false
                galleryLauncher.launch("image/*")
            }
        }

    // Starts the camera at once if the permission is already granted; otherwise it raises
    // showCameraPrompt and requests the permission, and the permission callback repeats the same
    // file and URI steps.
    fun launchCameraCapture() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val photoFile =
                File(
                    context.cacheDir,
                    "avatar_capture_${System.currentTimeMillis()}.jpg",
                )
            val captureUri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    photoFile,
                )
            pendingCaptureUri = captureUri
            takePictureCaptureLauncher.launch(captureUri)
        } else {
            showCameraPrompt = true
            captureIntentLauncher.launch(
                arrayOf(Manifest.permission.CAMERA),
            )
        }
    }

    // Same pattern as the camera: pick directly if reading images is allowed, otherwise mark the
    // gallery as wanted and request the version-specific permission.
    fun launchGalleryPick() {
        val readStorage = galleryReadPermission()
        if (ContextCompat.checkSelfPermission(context, readStorage) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The MIME filter limits the picker to images of any type.
            galleryLauncher.launch("image/*")
        } else {
            pendingGalleryWanted = true
            captureIntentLauncher.launch(arrayOf(readStorage))
        }
    }

    when {
        // The branches are checked in order, so while isLoading is true the loading view wins even
        // if an error is also set.
        uiState.isLoading -> {
            LoadingScreen(stringResource(R.string.common_loading))
        }
        // The retry button re-runs loadProfile, which can move the state back through loading.
        uiState.error != null -> {
            ErrorScreen(
                uiState.error!!,
                viewModel::loadProfile,
            )
        }
        else -> {
            // user can be null here; ProfileHeader shows a letter and a default name in that case.
            val user = uiState.user
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Sections appear in a fixed order, header first and the logout button last,
                // spaced 12 dp apart.
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(WeldeniaColors.background),
                    contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item {
                        ProfileHeader(
                            user = user,
                            viewModel = viewModel,
                            context = context,
                            onAvatarClick = { showAvatarSheet = true },
                        )
                    }

                    item {
                        ProfileAccountSection(viewModel = viewModel)
                    }

                    item {
                        ProfileLibrarySection(viewModel = viewModel)
                    }

                    item {
                        ProfileReadingSection(viewModel = viewModel)
                    }

                    item {
                        ProfileMediaSection(viewModel = viewModel)
                    }

                    item {
                        ProfileSupportSection(viewModel = viewModel)
                    }

                    item {
                        ProfileLogoutButton(
                            onClick = { showLogoutDialog = true },
                        )
                    }
                }
                // Drawn after the list inside the same Box, so the overlay stacks above it while
                // sharing or an avatar upload is in progress.
                if (uiState.isSharing ||
                    uiState.isUploadingAvatar
                ) {
                    ShareLoadingOverlay()
                }
            }
        }
    }

    // The sheet's three callbacks are close, pick from gallery and take a photo, in that order.
    if (showAvatarSheet) {
        AvatarPickerBottomSheet(
            { showAvatarSheet = false },
            { launchGalleryPick() },
            { launchCameraCapture() },
        )
    }

    // Called on every composition with no local flag around it; only editState is passed to the
    // dialog.
    ChangeUsernameDialog(
        editState,
        viewModel::dismissUsernameEditor,
        viewModel::onUsernameDraftChange,
        viewModel::confirmUsernameChange,
    )

    // Confirming hides the dialog first and then calls logout; navigation itself waits for the
    // isLoggedOut effect above.
    if (showLogoutDialog) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showLogoutDialog = false
                        viewModel.logout()
                    },
                ) {
                    Text(stringResource(R.string.profile_logout), color = WeldeniaColors.orange)
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showLogoutDialog = false },
                ) {
                    Text(stringResource(R.string.common_cancel), color = WeldeniaColors.textSecondary)
                }
            },
            title = { Text(stringResource(R.string.profile_logout_title), color = WeldeniaColors.textPrimary, fontWeight = FontWeight.SemiBold) },
            text = { Text(stringResource(R.string.profile_logout_message), color = WeldeniaColors.textPrimary) },
            containerColor = WeldeniaColors.surfaceElevated,
        )
    }
}

/**
 * Avatar (or the username's first letter on a circle) with an orange edit badge that opens the
 * avatar source sheet, and the username below it, which opens the username editor.
 */
@Composable
private fun ProfileHeader(
    user: User?,
    viewModel: ProfileViewModel,
    context: Context,
    onAvatarClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            val avatarModifier = Modifier.size(72.dp).clip(CircleShape)
            // The image is loaded only for a user with a non-blank avatarUrl; a null user or an
            // empty URL falls back to the letter placeholder.
            if (user != null && user.avatarUrl.isNotBlank()) {
                // The memory and disk cache keys are the URL itself, so the same URL reuses cached
                // entries, and a new URL is fetched and crossfaded in over 100 ms.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(user.avatarUrl)
                        .memoryCacheKey(user.avatarUrl)
                        .diskCacheKey(user.avatarUrl)
                        .crossfade(100)
                        .build(),
                    contentDescription = user.username,
                    modifier = avatarModifier,
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    avatarModifier.background(WeldeniaColors.surfaceElevated, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The first character of the username, upper-cased: "maria" gives "M". If the
                    // user is null or the username is empty, "A" is shown instead.
                    val initial = user?.username?.firstOrNull()?.uppercaseChar()?.toString() ?: "A"
                    Text(initial, color = WeldeniaColors.textPrimary, fontSize = 28.sp)
                }
            }
            // The badge is aligned to the bottom-end corner of the 72 dp avatar box and overlaps
            // it. Clipping comes before clickable, so the touch ripple stays inside the circle.
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(WeldeniaColors.orange, CircleShape)
                    .clickable(onClick = onAvatarClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(14.dp), tint = WeldeniaColors.textPrimary)
            }
        }
        // The name shows "user" while no user is loaded, and tapping it opens the username editor
        // in the view model.
        Text(
            text = user?.username ?: "user",
            modifier = Modifier.padding(top = 16.dp).clickable { viewModel.openUsernameEditor() },
            color = WeldeniaColors.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** The user's invite code, with copy and share. */
@Composable
private fun ProfileAccountSection(viewModel: ProfileViewModel) {
    // getInviteCode is called during composition, so its value is fetched again on each
    // recomposition of this section.
    InviteCodeCard(
        code = viewModel.getInviteCode(),
        subtitle = stringResource(R.string.profile_invite_code_subtitle),
        onCopy = viewModel::copyInviteCode,
        onShare = viewModel::shareInviteCode,
    )
}

/** How to add a home-screen widget. */
@Composable
private fun ProfileLibrarySection(viewModel: ProfileViewModel) {
    DarkCard {
        // openInfo takes a string key that picks the page; this section passes "widget_help".
        MenuRowItem(Icons.AutoMirrored.Outlined.HelpOutline, stringResource(R.string.profile_widget_help), { viewModel.openInfo("widget_help") })
    }
}

/** Privacy policy and terms of service, shown on the Info page. */
@Composable
private fun ProfileReadingSection(viewModel: ProfileViewModel) {
    // The privacy and terms rows use the same openInfo call, passing the keys "privacy" and
    // "terms".
    DarkCard {
        MenuRowItem(Icons.Outlined.PrivacyTip, stringResource(R.string.profile_privacy_policy), { viewModel.openInfo("privacy") })
        MenuRowItem(Icons.Outlined.Description, stringResource(R.string.profile_terms_of_service), { viewModel.openInfo("terms") })
    }
}

/** Settings and the Telegram group. */
@Composable
private fun ProfileMediaSection(viewModel: ProfileViewModel) {
    DarkCard {
        // These rows pass method references straight through, so taps call the view model with no
        // arguments.
        MenuRowItem(Icons.Outlined.Settings, stringResource(R.string.profile_settings), viewModel::openSettings)
        MenuRowItem(Icons.AutoMirrored.Outlined.Send, stringResource(R.string.profile_join_telegram), viewModel::openTelegram)
    }
}

/** Feedback by e-mail. */
@Composable
private fun ProfileSupportSection(viewModel: ProfileViewModel) {
    DarkCard {
        // Feedback is handled entirely by sendFeedback in the view model; this row only triggers
        // it.
        MenuRowItem(Icons.Outlined.Email, stringResource(R.string.profile_send_feedback), viewModel::sendFeedback)
    }
}

/** Opens the logout confirmation; logging out itself happens only from the dialog. */
@Composable
private fun ProfileLogoutButton(onClick: () -> Unit) {
    // Only opens the confirmation dialog through onClick; the view model is not touched until the
    // user confirms.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.profile_logout), color = WeldeniaColors.orange, fontSize = 16.sp)
    }
}

/*
 * Push-to-talk screen driven by WalkieTalkieViewModel: it reads one uiState snapshot per
 * composition and renders friends, notices, the talk button, the info dialog and the log sheet
 * from its flags. Microphone permission is checked once per view model and reported when already
 * granted. Otherwise the launcher fires whenever the view model raises showMicPermissionPrompt,
 * and the answer goes back through handleMicPermissionResult. A lifecycle observer refreshes the
 * volume warning on every resume. The talk button's pointer handler passes each gesture to
 * awaitPressGesture. Dialog and sheet callbacks are remembered action objects keyed on the view
 * model.
 */
package com.weldenia.presentation.walkie

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.VoiceDirection
import com.weldenia.domain.model.VoiceLogEntry
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.theme.WeldeniaColors
import java.text.SimpleDateFormat
import java.util.Locale
import micicons.MicIcons

/**
 * Walkie-talkie: pick a friend, hold the round button to record and release to send; the top bar
 * opens the info dialog and the message history.
 */
@Composable
fun WalkieTalkieScreen(onBackClicked: () -> Unit, viewModel: WalkieTalkieViewModel) {
    val state = viewModel.uiState.collectAsState()
    // Reading the value here subscribes the whole screen body, so any state change recomposes all
    // of it.
    val uiState = readWalkieState(state)
    val context = LocalContext.current

    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        handleMicPermissionResult(viewModel, granted)
    }
    // A permission granted earlier is reported at once; otherwise the first press asks for it.
    LaunchedEffect(viewModel) {
        // Runs once per view model. When the permission is missing nothing is reported here, and
        // the prompt only appears once the view model raises its flag.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onMicPermissionResult(true)
        }
    }
    // Keyed on the flag, so the system request launches when the flag becomes true. While it stays
    // true after a denial, the request is not launched again here; only the notice card can
    // relaunch it.
    LaunchedEffect(uiState.showMicPermissionPrompt) {
        if (uiState.showMicPermissionPrompt) micPermission.launch(Manifest.permission.RECORD_AUDIO)
    }

    // The volume may have changed in the system settings while the app was in the background.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both owner and view model, so replacing either one removes the old observer and
    // registers a new one.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshVolumeWarning()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Keyed on the view model, so its dispose runs when the screen leaves composition or the view
    // model instance changes.
    DisposableEffect(viewModel) { observeViewModelLifecycle(viewModel, this) }

    Column(modifier = Modifier.fillMaxSize().background(WeldeniaColors.background)) {
        WeldeniaTopBar(
            title = stringResource(R.string.walkie_title),
            onBack = onBackClicked,
            actions = {
                IconButton(onClick = viewModel::openLogs, modifier = Modifier.semantics {
                    // The semantics block is not composable, so the label is resolved with
                    // context.getString instead of stringResource.
                    contentDescription = context.getString(R.string.walkie_log_title)
                }, content = ComposableSingletons.walkieIcon)
                IconButton(onClick = viewModel::showInfo, content = ComposableSingletons.infoIcon)
            },
        )

        if (uiState.friends.isEmpty()) {
            Text(
                stringResource(R.string.walkie_no_friends),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = WeldeniaColors.textSecondary,
                textAlign = TextAlign.Center,
            )
        } else {
            val friends = uiState.friends
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Items are addressed by index: keys come from a mapper given the id selector and
                // the list. The item content receives the list, the index, the view model and the
                // raw State.
                items(
                    count = friends.size,
                    key = WalkieFriendsKeyMapper({ it.id }, friends),
                    contentType = WalkieFriendsContentTypeMapper(WalkieFriendsNullKey, friends),
                ) { index ->
                    WalkieFriendItemContent(friends, index, viewModel, state)
                }
            }
        }

        // Tapping the card asks for the permission again; its actions slot is left empty.
        if (uiState.showMicPermissionPrompt) {
            WalkieNoticeCard(
                icon = ComposableSingletons.micIcon,
                text = stringResource(R.string.walkie_mic_permission),
                onClick = { micPermission.launch(Manifest.permission.RECORD_AUDIO) },
            ) {}
        }
        // The card offers a button that opens the volume settings and a close icon that dismisses
        // the warning through the view model.
        if (uiState.showVolumeWarning) {
            WalkieNoticeCard(icon = ComposableSingletons.volumeIcon, text = stringResource(R.string.walkie_volume_warning)) {
                TextButton(onClick = viewModel::openVolumeSettings, content = ComposableSingletons.volumeSettingsLabel)
                IconButton(onClick = viewModel::dismissVolumeWarning) {
                    Icon(Icons.Filled.Close, null, tint = WeldeniaColors.textSecondary)
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The avatar and its spacer appear only for a non-blank URL, so the name moves up when
            // there is none.
            if (uiState.friendAvatarUrl.isNotBlank()) {
                AsyncImage(
                    model = uiState.friendAvatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.height(8.dp))
            }
            // With no friends, the same no-friends text as the empty row is shown here in place of
            // a name.
            Text(
                if (uiState.friends.isEmpty()) stringResource(R.string.walkie_no_friends) else uiState.friendName,
                color = WeldeniaColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                if (uiState.isRecording) {
                    // The seconds are zero-padded to two digits after a fixed "0:", so 7 seconds
                    // reads "0:07".
                    stringResource(R.string.walkie_talking) + " " + "0:%02d".format(uiState.recordingSeconds)
                } else {
                    stringResource(R.string.walkie_hold_to_talk)
                },
                color = if (uiState.isRecording) WeldeniaColors.orange else WeldeniaColors.textSecondary,
                fontSize = 14.sp,
            )
            Spacer(Modifier.height(32.dp))
            TalkButton(isRecording = uiState.isRecording, viewModel = viewModel)
        }
    }

    if (uiState.showInfo) {
        // Remembered per view model, so the dialog receives the same action instance across
        // recompositions.
        val hide = remember(viewModel) { WalkieHideInfoAction(viewModel) }
        AlertDialog(
            onDismissRequest = hide,
            confirmButton = { TextButton(onClick = hide, content = ComposableSingletons.understoodLabel) },
            title = ComposableSingletons.infoTitle,
            text = ComposableSingletons.infoText,
            containerColor = WeldeniaColors.surfaceElevated,
            titleContentColor = WeldeniaColors.textPrimary,
            textContentColor = WeldeniaColors.textSecondary,
        )
    }

    // The sheet gets the logs, the id of the entry that is playing, and three remembered actions
    // for play/stop, clear and dismiss.
    if (uiState.showLogs) {
        WalkieLogsSheet(
            logs = uiState.voiceLogs,
            playingLogId = uiState.playingLogId,
            onPlay = remember(viewModel) { WalkieLogToggleCallback(viewModel) },
            onClear = remember(viewModel) { WalkieClearLogsAction(viewModel) },
            onDismiss = remember(viewModel) { WalkieCloseLogsAction(viewModel) },
        )
    }
}

/** The round hold-to-talk button: pressing starts recording, releasing sends, a cancel drops it. */
@Composable
private fun TalkButton(isRecording: Boolean, viewModel: WalkieTalkieViewModel) {
    // The label is read here because the semantics block below cannot call stringResource.
    val label = stringResource(R.string.walkie_hold_to_talk)
    Box(
        modifier = Modifier
            .sizeIn(maxWidth = if (isRecording) 200.dp else 180.dp, maxHeight = if (isRecording) 200.dp else 180.dp)
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
            .clip(CircleShape)
            .background(if (isRecording) WeldeniaColors.orange else WeldeniaColors.surfaceElevated)
            .border(4.dp, WeldeniaColors.orange, CircleShape)
            .semantics { contentDescription = label }
            .pointerInput(viewModel) { awaitEachGesture { awaitPressGesture(viewModel) } },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            MicIcons.micIcon(),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = if (isRecording) Color.White else WeldeniaColors.orange,
        )
    }
}

/** A rounded notice under the friend row: icon, text and its actions; tapping it runs [onClick]. */
@Composable
private fun WalkieNoticeCard(
    icon: @Composable () -> Unit,
    text: String,
    onClick: (() -> Unit)? = null,
    actions: @Composable () -> Unit,
) {
    // Clipping before clickable keeps the ripple inside the rounded shape. The card is clickable
    // only when onClick is given, and heightIn keeps it at least 48 dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(WeldeniaColors.surfaceElevated)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .heightIn(min = 48.dp)
            .padding(start = 12.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(12.dp))
        Text(text, modifier = Modifier.weight(1f), color = WeldeniaColors.textPrimary, fontSize = 13.sp)
        actions()
    }
}

/** One friend in the selector: avatar in a ring (orange when selected) and the name. */
@Composable
internal fun FriendSelectorItem(friend: Friend, isSelected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.width(72.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border comes before the padding, so the ring sits 4 dp outside the clipped avatar.
        // It is transparent when unselected, which keeps the size identical in both states.
        Box(
            modifier = Modifier
                .size(56.dp)
                .border(2.dp, if (isSelected) WeldeniaColors.orange else Color.Transparent, CircleShape)
                .padding(4.dp)
                .clip(CircleShape)
                .background(WeldeniaColors.surface),
            contentAlignment = Alignment.Center,
        ) {
            Text(friend.name.take(1).uppercase(), color = WeldeniaColors.textPrimary, fontWeight = FontWeight.SemiBold)
            if (friend.avatarUrl.isNotBlank()) {
                AsyncImage(
                    model = friend.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Text(
            friend.name,
            modifier = Modifier.padding(top = 4.dp),
            color = if (isSelected) WeldeniaColors.textPrimary else WeldeniaColors.textSecondary,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

/** The history of sent and received messages; a row plays or stops its message. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalkieLogsSheet(
    logs: List<VoiceLogEntry>,
    playingLogId: String?,
    onPlay: (VoiceLogEntry) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Created once per composition of the sheet with the locale current at that moment, and
    // formats timestamps as day.month hour:minute.
    val formatter = remember { SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()) }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = WeldeniaColors.surfaceElevated) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.walkie_log_title),
                modifier = Modifier.weight(1f),
                color = WeldeniaColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            IconButton(onClick = onClear, content = ComposableSingletons.clearLogsIcon)
        }
        // An empty log list shows a centred message instead of the list; the clear button stays
        // visible either way.
        if (logs.isEmpty()) {
            Text(
                stringResource(R.string.walkie_no_messages),
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                color = WeldeniaColors.textSecondary,
                textAlign = TextAlign.Center,
            )
        } else {
            // The height is capped at 480 dp, so a long history scrolls inside the sheet.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                items(
                    count = logs.size,
                    key = WalkieLogsKeyMapper({ it.id }, logs),
                    contentType = WalkieLogsContentTypeMapper(WalkieLogsNullKey, logs),
                ) { index ->
                    WalkieLogItemContent(logs, index, playingLogId, formatter, onPlay)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/** A history row: play/stop, the friend, direction and time, and the length. */
@Composable
internal fun WalkieLogRow(entry: VoiceLogEntry, isPlaying: Boolean, timestamp: String, onClick: () -> Unit) {
    // The whole row is one tap target; the icon shows stop and turns orange when this entry is the
    // one playing.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            if (isPlaying) Icons.Filled.Stop else Icons.Filled.PlayArrow,
            contentDescription = null,
            tint = if (isPlaying) WeldeniaColors.orange else WeldeniaColors.textPrimary,
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(entry.friendName, color = WeldeniaColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                ComposableSingletons.smallWalkieIcon()
                Spacer(Modifier.width(4.dp))
                Text(
                    stringResource(
                        if (entry.direction == VoiceDirection.SENT) R.string.walkie_direction_sent else R.string.walkie_direction_received
                    ) + " · " + timestamp,
                    color = WeldeniaColors.textSecondary,
                    fontSize = 12.sp,
                )
            }
        }
        // Milliseconds become seconds with one decimal, so 2500 shows "2.5 s". The decimal
        // separator follows the default locale.
        Text("%.1f s".format(entry.durationMs / 1000f), color = WeldeniaColors.textSecondary, fontSize = 12.sp)
    }
}

/** The screen state read from the collected flow (the `by collectAsState()` getter). */
internal fun readWalkieState(state: State<WalkieTalkieUiState>): WalkieTalkieUiState = state.value

/** The permission launcher's answer goes to the view model. */
internal fun handleMicPermissionResult(viewModel: WalkieTalkieViewModel, granted: Boolean) {
    // Forwards the launcher's answer to the view model, whether granted or denied.
    viewModel.onMicPermissionResult(granted)
}

/** Leaving the screen ends a press that is still held, without sending. */
internal fun observeViewModelLifecycle(
    viewModel: WalkieTalkieViewModel,
    scope: DisposableEffectScope,
): DisposableEffectResult = WalkieOnDisposeEffect(viewModel)

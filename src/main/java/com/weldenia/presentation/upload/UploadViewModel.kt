/*
 * Runs the upload and camera screen: screen state sits in one StateFlow of UploadUiState, and
 * one-time snackbar and navigation events go out through a SharedFlow. The current user, the
 * walkie-talkie setting and the friend list are copied into state by collectors started in init.
 * UI callbacks change state through atomic update calls. The three upload paths all follow the
 * same order: read the selected Uri or text from state, prepare the file off the main thread, call
 * uploadImageUseCase, clear isCapturing, and then on success delete temporary files, refresh the
 * feed or navigate. Gallery reads run only after onGalleryPermissionResult(true) has recorded the
 * permission.
 */
package com.weldenia.presentation.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.GalleryPhotoReader
import com.weldenia.core.utils.GallerySaver
import com.weldenia.core.utils.ImageCompressor
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.User
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.upload.UploadImageUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UploadViewModel @Inject constructor(
    internal val uploadImageUseCase: UploadImageUseCase,
    internal val imageCompressor: ImageCompressor,
    internal val galleryPhotoReader: GalleryPhotoReader,
    private val gallerySaver: GallerySaver,
    private val observeFriendsUseCase: ObserveFriendsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val settingsDataStore: SettingsDataStore,
    internal val refreshFeedUseCase: RefreshFeedUseCase,
    @ApplicationContext internal val context: Context,
) : ViewModel() {

    /**
     * Filled only by the friends collector in init, and read by toggleAllFriends to build the full
     * selection.
     */
    internal val _friends = MutableStateFlow<List<Friend>>(emptyList())
    val friends: StateFlow<List<Friend>> = _friends.asStateFlow()

    /**
     * Stays null until getCurrentUserUseCase emits its first value.
     */
    internal val _currentUser = MutableStateFlow<User?>(null)
    val currentUser: StateFlow<User?> = _currentUser.asStateFlow()

    internal val _uiState = MutableStateFlow(UploadUiState())
    val uiState: StateFlow<UploadUiState> = _uiState.asStateFlow()

    /**
     * Created with default arguments, so it has no replay and no buffer. If no collector is
     * subscribed, emit returns at once and the event is lost. While a collector is subscribed,
     * emit waits for it, which is why every emit here runs inside a launched coroutine.
     */
    internal val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * These three collectors run for the whole lifetime of viewModelScope. collectLatest drops the
     * handling of an older value when a newer one arrives.
     */
    init {
        viewModelScope.launch {
            getCurrentUserUseCase().collectLatest { user ->
                _currentUser.value = user
            }
        }
        viewModelScope.launch {
            settingsDataStore.observe().collectLatest { settings ->
                _uiState.update { it.copy(walkieTalkieEnabled = settings.walkieTalkieEnabled) }
            }
        }
        viewModelScope.launch {
            observeFriendsUseCase().collectLatest { _friends.value = it }
        }
    }

    /**
     * Records the permission result every time. Only a grant triggers the gallery lookup, so a
     * denial leaves latestGalleryUri unchanged.
     */
    fun onGalleryPermissionResult(granted: Boolean) {
        _uiState.update { it.copy(hasGalleryPermission = granted) }
        if (granted) {
            refreshLatestGalleryPhoto()
        }
    }

    fun refreshLatestGalleryPhoto() {
        // Without a recorded permission the reader is never called, so calling this before
        // onGalleryPermissionResult does nothing.
        if (!_uiState.value.hasGalleryPermission) return
        viewModelScope.launch {
            val latestUri = withContext(Dispatchers.IO) {
                galleryPhotoReader.getLatestPhotoUri()
            }
            // The reader may return null, for example when the gallery is empty, and that null is
            // stored as is.
            _uiState.update { it.copy(latestGalleryUri = latestUri) }
        }
    }

    /**
     * The mode is stored before navigating, so a later onShutterPressed sees DRAW or NOTE and
     * routes to the same screen again.
     */
    fun selectMode(mode: CameraMode) {
        _uiState.update { it.copy(cameraMode = mode) }
        when (mode) {
            CameraMode.DRAW -> emitNavigate(Screen.Draw.route)
            CameraMode.NOTE -> emitNavigate(Screen.Note.route)
            CameraMode.CAMERA -> Unit
        }
    }

    fun flipCamera() {
        _uiState.update { state ->
            val lens = if (state.cameraLens == CameraLens.FRONT) CameraLens.BACK else CameraLens.FRONT
            state.copy(cameraLens = lens)
        }
    }

    /**
     * The message reaches the UI two ways: as a one-time snackbar, and as a persistent error in
     * state that stays until onImageSelected or onGalleryPhotoPicked clears it.
     */
    fun onCaptureFailed(message: String) {
        viewModelScope.launch { _events.emit(UiEvent.Snackbar(message)) }
        _uiState.update { it.copy(error = message) }
    }

    fun openWalkieTalkie() {
        // The check reads the setting mirrored by the init collector. Until the settings flow has
        // emitted, the value is whatever default UploadUiState gives it.
        if (!_uiState.value.walkieTalkieEnabled) {
            viewModelScope.launch {
                _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_disabled_in_settings)))
            }
            return
        }
        emitNavigate(Screen.WalkieTalkie.route)
    }

    fun openMyStatus() = emitNavigate(Screen.MyStatus.route)

    fun saveCurrentPhotoToGallery() {
        // With no selected photo the call does nothing and no snackbar appears.
        val uri = _uiState.value.selectedUri ?: return
        viewModelScope.launch {
            val success = gallerySaver.saveImage(uri)
            val message = if (success) {
                context.getString(R.string.upload_saved)
            } else {
                context.getString(R.string.upload_save_failed)
            }
            _events.emit(UiEvent.Snackbar(message))
        }
    }

    fun onCameraPermissionResult(granted: Boolean) {
        _uiState.update { it.copy(hasCameraPermission = granted) }
        if (!granted) {
            viewModelScope.launch {
                _events.emit(UiEvent.Snackbar(context.getString(R.string.camera_permission_needed)))
            }
        }
    }

    /**
     * A null session, or one without a flash unit, gives hasFlashUnit = false.
     */
    fun onCameraSessionReady(session: CameraSession?) {
        _uiState.update { it.copy(hasFlashUnit = session?.hasFlashUnit == true) }
    }

    /**
     * The lens is taken from the snapshot read before the update, so the flash preference is saved
     * under the key of the lens active when the toggle happened. The state change is immediate,
     * but the persistence call runs in a coroutine.
     */
    fun toggleFlash() {
        val current = _uiState.value
        val enabled = !current.flashEnabled
        _uiState.update { it.copy(flashEnabled = enabled) }
        viewModelScope.launch {
            val key = if (current.cameraLens == CameraLens.FRONT) "front" else "back"
            settingsDataStore.setCameraLensFlash(key, enabled)
        }
    }

    fun toggleZoom() {
        // Alternates between 1 and 2. Any other stored level, such as 3, resets to 1.
        _uiState.update { state ->
            val next = if (state.zoomLevel == 1) 2 else 1
            state.copy(zoomLevel = next)
        }
    }

    /**
     * The draft is seeded from the committed caption, so edits in the dialog leave caption
     * untouched until confirmCaptionAndUpload. Hiding the dialog discards the draft.
     */
    fun showCaptionDialog() {
        _uiState.update { state ->
            state.copy(
                showCaptionDialog = true,
                captionDraft = state.caption,
            )
        }
    }

    fun hideCaptionDialog() {
        _uiState.update { it.copy(showCaptionDialog = false) }
    }

    fun onCaptionDraftChange(value: String) {
        _uiState.update { it.copy(captionDraft = value) }
    }

    fun onCaptionChange(value: String) {
        _uiState.update { it.copy(caption = value) }
    }

    /**
     * The caption is committed before uploadDirect runs because uploadDirect reads
     * _uiState.value.caption rather than taking it as an argument.
     */
    fun confirmCaptionAndUpload() {
        val text = _uiState.value.captionDraft
        _uiState.update { state ->
            state.copy(
                caption = text,
                showCaptionDialog = false,
            )
        }
        uploadDirect()
    }

    fun showStatusPicker() {
        _uiState.update { it.copy(showStatusPicker = true) }
    }

    fun hideStatusPicker() {
        _uiState.update { it.copy(showStatusPicker = false) }
    }

    /**
     * Picking an emoji, or null to clear it, also closes the picker.
     */
    fun setStatusEmoji(emoji: String?) {
        _uiState.update { it.copy(statusEmoji = emoji, showStatusPicker = false) }
    }

    /**
     * For example, emoji "🙂" with caption "hi" gives "🙂 hi". The same emoji with a blank caption
     * gives just "🙂". A null emoji returns the caption unchanged, even if it is blank.
     */
    private fun buildCaption(): String {
        val emoji = _uiState.value.statusEmoji
        val caption = _uiState.value.caption
        return when {
            emoji != null && caption.isNotBlank() -> "$emoji $caption"
            emoji != null -> emoji
            else -> caption
        }
    }

    /**
     * The caption is built before the coroutine starts, so later edits do not affect this send.
     * The photo is compressed and sent to the currently selected friend ids.
     */
    fun sendPhoto(onSent: () -> Unit) {
        val uri = _uiState.value.selectedUri ?: return
        val caption = buildCaption()
        viewModelScope.launch {
            _uiState.update { it.copy(isCapturing = true) }
            // A content Uri is first copied to a temp file, then compressed. Other Uris are
            // compressed straight from their path. A thrown exception and a null result from any
            // step both end in the error branch below.
            val bytes = runCatching { withContext(Dispatchers.IO) { uri.let { u ->
                if (imageCompressor.isContentUri(u)) {
                    imageCompressor.tempFileFromUri(u)?.let(imageCompressor::compress)
                } else {
                    u.path?.let { path -> imageCompressor.compress(java.io.File(path)) }
                }
            } } }.getOrNull() ?: run {
                _uiState.update { it.copy(isCapturing = false, error = "Failed to capture photo") }
                return@launch
            }
            // isCapturing is cleared before the result is handled, so it resets on both success
            // and failure.
            val result = uploadImageUseCase(bytes, caption, _uiState.value.selectedFriendIds.toList())
            _uiState.update { it.copy(isCapturing = false) }
            result.fold(
                onSuccess = {
                    imageCompressor.deleteTempFile(uri)
                    emitNavigate(Screen.Feed.route)
                    onSent()
                },
                onFailure = { e -> _events.emit(UiEvent.Snackbar(e.message ?: "Upload failed")) },
            )
        }
    }

    /**
     * Sends the file without compression, with no recipients, and with a blank caption turned into
     * null. It always uses the committed caption, not buildCaption, so the status emoji is not
     * included.
     */
    fun uploadDirect() {
        val uri = _uiState.value.selectedUri ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isCapturing = true) }
            val uploadFile = withContext(Dispatchers.IO) {
                if (imageCompressor.isContentUri(uri)) {
                    imageCompressor.tempFileFromUri(uri)
                } else {
                    uri.path?.let { java.io.File(it) }
                }
            }
            // This happens when copying the content Uri fails or a file Uri has no path.
            if (uploadFile == null) {
                _uiState.update { it.copy(isCapturing = false, error = "Failed to prepare photo") }
                return@launch
            }
            val result = uploadImageUseCase(java.io.File(uploadFile.absolutePath), _uiState.value.caption.ifBlank { null }, emptyList())
            _uiState.update { it.copy(isCapturing = false) }
            // On success the temp copy is deleted and the feed is refreshed before the navigation
            // event is emitted.
            result.fold(
                onSuccess = {
                    imageCompressor.deleteTempFile(uri)
                    refreshFeedUseCase()
                    emitNavigate(Screen.Feed.route)
                },
                onFailure = { e -> _events.emit(UiEvent.Snackbar(e.message ?: "Upload failed")) },
            )
        }
    }

    /**
     * Works on a copy of the set, so the old state value is never changed and StateFlow sees a new
     * value.
     */
    fun toggleFriend(friendId: String) {
        _uiState.update { state ->
            state.copy(
                selectedFriendIds = state.selectedFriendIds.toMutableSet().apply {
                    if (contains(friendId)) remove(friendId) else add(friendId)
                },
            )
        }
    }

    /**
     * Replaces the selection with every loaded friend id rather than flipping each one. With an
     * empty friend list the selection becomes empty.
     */
    fun toggleAllFriends() {
        val allIds = _friends.value.map { it.id }.toSet()
        _uiState.update { it.copy(selectedFriendIds = allIds) }
    }

    /**
     * The picked Uri also becomes latestGalleryUri, so the gallery thumbnail shows it. Clearing
     * error and isCapturing resets any earlier failed attempt.
     */
    fun onImageSelected(uri: Uri) {
        _uiState.update {
            it.copy(selectedUri = uri, error = null, isCapturing = false, latestGalleryUri = uri)
        }
    }

    fun onGalleryPhotoPicked(uri: Uri) {
        _uiState.update {
            it.copy(
                selectedUri = uri,
                error = null,
                isCapturing = false,
                latestGalleryUri = uri,
            )
        }
    }

    /**
     * In CAMERA mode nothing is captured here; the user only gets a snackbar prompt.
     */
    fun onShutterPressed(onNavigateToSendPhoto: (Uri) -> Unit) {
        when (_uiState.value.cameraMode) {
            CameraMode.DRAW -> emitNavigate(Screen.Draw.route)
            CameraMode.NOTE -> emitNavigate(Screen.Note.route)
            CameraMode.CAMERA -> {
                viewModelScope.launch {
                    _events.emit(UiEvent.Snackbar(context.getString(R.string.camera_open_or_choose)))
                }
            }
        }
    }

    /**
     * Draws the text in white bold at 64px, centred on a 1080×1080 canvas filled with one fixed
     * colour, and writes it as a JPEG in the cache directory. The bitmap is recycled after
     * writing.
     */
    internal fun createNoteImage(text: String): java.io.File {
        val width = 1080
        val height = 1080
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.rgb(255, 62, 112))

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 64f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // Greedy word wrap to 82% of the image width, at most 8 lines, centred vertically.
        val words = text.trim().split(Regex("\\s+"))
        val lines = mutableListOf<String>()
        var currentLine = ""

        for (word in words) {
            val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            // The limit is 1080 × 0.82 = 885.6 px. A single word wider than that is never split,
            // because the check also requires a non-empty line, so it gets a line of its own.
            if (paint.measureText(testLine) > width * 0.82f && currentLine.isNotEmpty()) {
                lines.add(currentLine)
                currentLine = word
            } else {
                currentLine = testLine
            }
        }
        // For empty text the split yields one empty word, so no line is added and nothing is
        // drawn.
        if (currentLine.isNotEmpty()) lines.add(currentLine)

        val visibleLines = lines.take(8)
        val lineHeight = 84f
        // Centres the block of baselines on the canvas. With 3 lines, startY = 540 − 2 × 84 / 2 =
        // 456, giving baselines at 456, 540 and 624.
        val startY = height / 2f - (visibleLines.size - 1) * lineHeight / 2f
        visibleLines.forEachIndexed { i, line ->
            canvas.drawText(line, width / 2f, startY + i * lineHeight, paint)
        }

        // The millisecond timestamp gives each note its own file name in the cache directory.
        val file = File(context.cacheDir, "note_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 94, out)
        }
        bitmap.recycle()
        return file
    }

    fun sendVoiceMessage() {
        viewModelScope.launch {
            _events.emit(
                UiEvent.Snackbar(
                    context.getString(R.string.walkie_voice_sent)
                )
            )
        }
    }

    /**
     * Blank or whitespace-only text is rejected before any image is made. The full text is also
     * sent as the caption.
     */
    fun sendTextNote(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isCapturing = true) }
            val imageFile = createNoteImage(text)
            val result = uploadImageUseCase(
                file = imageFile,
                caption = text,
                recipientIds = emptyList(),
            )
            _uiState.update { it.copy(isCapturing = false) }
            // The note image is deleted only in the success branch, after the feed refresh.
            result.fold(
                onSuccess = {
                    refreshFeedUseCase()
                    imageFile.delete()
                },
                onFailure = { e ->
                    _events.emit(UiEvent.Snackbar(e.message ?: "Failed to send note"))
                }
            )
        }
    }

    /**
     * Launches so that callers need no coroutine. Because of how _events works, a route emitted
     * while no one collects is dropped.
     */
    private fun emitNavigate(route: String) =
        viewModelScope.launch { _events.emit(UiEvent.Navigate(route)) }
}

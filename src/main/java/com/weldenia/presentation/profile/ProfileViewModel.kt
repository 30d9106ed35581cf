/*
 * Backs the profile screen: it loads the signed-in user, keeps their posts in sync, and handles
 * avatar, username, invite, logout, account deletion and feedback actions. Durable screen data
 * lives in uiState, while the username dialog has its own usernameEdit state. One-off navigation,
 * snackbar and share requests go out through events. Each action runs in viewModelScope and
 * updates state through update with copy. loadProfile starts the posts observer once the user id
 * is known, and the username flow moves from draft to debounced check to confirm.
 */
package com.weldenia.presentation.profile

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.AppResources
import com.weldenia.core.auth.isInvalidSession
import com.weldenia.core.utils.InputValidator
import com.weldenia.core.utils.InviteMessageBuilder
import com.weldenia.core.utils.PlatformActions
import com.weldenia.core.utils.Result
import com.weldenia.domain.usecase.auth.DeleteAccountUseCase
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase
import com.weldenia.domain.usecase.auth.LogoutUseCase
import com.weldenia.domain.usecase.profile.CheckUsernameAvailabilityUseCase
import com.weldenia.domain.usecase.profile.GetProfileUseCase
import com.weldenia.domain.usecase.profile.GetUserPostsUseCase
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import com.weldenia.domain.usecase.social.UpdateAvatarUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel(
    @ApplicationContext private val context: Context,
    private val getProfileUseCase: GetProfileUseCase,
    private val getUserPostsUseCase: GetUserPostsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val getInviteCodeUseCase: GetInviteCodeUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val checkUsernameAvailabilityUseCase: CheckUsernameAvailabilityUseCase,
    private val updateUsernameUseCase: UpdateUsernameUseCase,
    private val platformActions: PlatformActions
) : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    /**
     * Kept apart from uiState so typing in the dialog only touches this flow, and closing the
     * dialog can reset it to defaults in one assignment.
     */
    private val _usernameEdit = MutableStateFlow(UsernameEditState())
    val usernameEdit: StateFlow<UsernameEditState> = _usernameEdit.asStateFlow()
    private var usernameCheckJob: Job? = null

    private var inviteCode: String = ""
    /**
     * Created with no replay or buffer, so emit waits for collectors and a value emitted while
     * nobody collects is dropped rather than queued.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()
    private var hasLoaded = false
    private var postsObserverJob: Job? = null

    /**
     * Runs once per ViewModel; until it finishes, or if the use case returns null, inviteCode
     * stays empty and copy or share uses that empty value.
     */
    init {
        viewModelScope.launch {
            inviteCode = getInviteCodeUseCase().orEmpty()
        }
    }

    /**
     * If no user is loaded yet, user stays null and the new URL is not stored anywhere.
     */
    private fun applyAvatarUpdate(avatarUrl: String) {
        _uiState.update {
            it.copy(
                user = it.user?.copy(avatarUrl = avatarUrl),
            )
        }
    }

    /**
     * Launched separately so callers that are not suspending can emit without waiting for a
     * collector.
     */
    private fun emitSnackbar(message: String) {
        viewModelScope.launch { _events.emit(UiEvent.Snackbar(message)) }
    }

    /**
     * Cancelling first keeps a single collector alive, so repeated loadProfile calls do not stack
     * duplicate writers to posts.
     */
    private fun observePosts(userId: String) {
        postsObserverJob?.cancel()
        postsObserverJob = viewModelScope.launch {
            getUserPostsUseCase.observe(userId).collect { posts ->
                _uiState.update { it.copy(posts = posts) }
            }
        }
    }

    /**
     * Lets the screen call this on every composition or resume while the network load still runs
     * only once; loadProfile can still be called directly to refresh.
     */
    fun ensureLoaded() {
        if (hasLoaded) return
        hasLoaded = true
        loadProfile()
    }

    fun loadProfile() {
        viewModelScope.launch {
            // Only show the loading indicator when nothing has been loaded yet
            _uiState.update { it.copy(isLoading = it.user == null, error = null) }

            // A null argument asks for the current user's profile; an invalid-session error logs
            // out instead of showing a message.
            when (val result = getProfileUseCase(null)) {
                is Result.Success -> {
                    val user = result.data
                    _uiState.update { it.copy(user = user, isLoading = false) }
                    observePosts(user.id)
                    getUserPostsUseCase(user.id)
                }
                is Result.Error -> {
                    if (result.isInvalidSession()) {
                        logout()
                    } else {
                        _uiState.update { it.copy(isLoading = false, error = result.message) }
                    }
                }
                is Result.Loading -> {}
            }
        }
    }

    fun getInviteCode(): String = inviteCode

    /**
     * Only "widget_help" has its own screen; any other type becomes an argument of the generic
     * Info route.
     */
    fun openInfo(type: String) {
        viewModelScope.launch {
            val route = if (type == "widget_help") {
                Screen.WidgetHelp.route
            } else {
                Screen.Info.createRoute(type)
            }
            _events.emit(UiEvent.Navigate(route))
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutUseCase()
            _uiState.update { it.copy(isLoggedOut = true) }
        }
    }

    /**
     * isLoggedOut is set before onDeleted runs, so state already reflects the logout when the
     * caller reacts.
     */
    fun deleteAccount(onDeleted: () -> Unit) {
        viewModelScope.launch {
            when (val result = deleteAccountUseCase()) {
                is Result.Success -> {
                    _uiState.update { it.copy(isLoggedOut = true) }
                    onDeleted()
                }
                is Result.Error -> emitSnackbar(result.message)
                is Result.Loading -> {}
            }
        }
    }

    fun updateAvatar(avatarUrl: String) {
        viewModelScope.launch {
            when (val result = updateAvatarUseCase(avatarUrl)) {
                is Result.Success -> {
                    applyAvatarUpdate(result.data)
                    emitSnackbar(context.getString(AppResources.string.profile_avatar_updated))
                }
                is Result.Error -> emitSnackbar(result.message)
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Because of finally, isUploadingAvatar is reset on success, error and cancellation alike, so
     * the spinner cannot stay on.
     */
    fun updateAvatarFromUri(imageUri: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isUploadingAvatar = true) }
            try {
                when (val result = updateAvatarUseCase.fromUri(imageUri)) {
                    is Result.Success -> {
                        applyAvatarUpdate(result.data)
                        emitSnackbar(context.getString(AppResources.string.profile_avatar_updated))
                    }
                    is Result.Error -> emitSnackbar(result.message)
                    is Result.Loading -> {}
                }
            } finally {
                _uiState.update { it.copy(isUploadingAvatar = false) }
            }
        }
    }

    fun openSettings() {
        viewModelScope.launch {
            _events.emit(UiEvent.Navigate(Screen.Settings.route))
        }
    }

    fun openTelegram() {
        platformActions.openUrl("https://t.me/+exampleGroupInvite")
    }

    /**
     * The current name starts as Available so confirming without edits is allowed; confirm then
     * just closes the dialog.
     */
    fun openUsernameEditor() {
        val current = _uiState.value.user?.username.orEmpty()
        _usernameEdit.value = UsernameEditState(
            isVisible = true,
            draft = current,
            availability = UsernameAvailability.Available
        )
    }

    fun dismissUsernameEditor() {
        usernameCheckJob?.cancel()
        _usernameEdit.value = UsernameEditState()
    }

    /**
     * Strips every character except letters, digits and underscore, so "john.doe!" becomes
     * "johndoe" before validation or checking.
     */
    fun onUsernameDraftChange(value: String) {
        val sanitized = value.filter { it.isLetterOrDigit() || it == '_' }
        _usernameEdit.update {
            it.copy(draft = sanitized, availability = UsernameAvailability.Idle)
        }

        // Each keystroke cancels the previous check, so only the latest draft can write an
        // availability result.
        usernameCheckJob?.cancel()
        InputValidator.validateUsername(sanitized)?.let { error ->
            // Map known validator messages to localized strings
            val message = when {
                error.contains("at least") -> context.getString(AppResources.string.profile_error_min_length)
                error.contains("letters") -> context.getString(AppResources.string.profile_error_invalid_chars)
                error.contains("required") -> context.getString(AppResources.string.profile_error_name_required)
                else -> error
            }
            _usernameEdit.update {
                it.copy(availability = UsernameAvailability.Invalid(message))
            }
            return
        }

        val current = _uiState.value.user?.username.orEmpty()
        // Matches ignore case, so typing "Alice" when the current name is "alice" is Available
        // without a server call.
        if (sanitized.equals(current, ignoreCase = true)) {
            _usernameEdit.update { it.copy(availability = UsernameAvailability.Available) }
            return
        }

        // Availability stays Idle during the 400 ms wait and turns Checking only after it, so
        // rapid typing never shows the checking state.
        usernameCheckJob = viewModelScope.launch {
            // Debounce typing before asking the server
            delay(400)
            _usernameEdit.update { it.copy(availability = UsernameAvailability.Checking) }
            when (val result = checkUsernameAvailabilityUseCase(sanitized)) {
                is Result.Success -> {
                    _usernameEdit.update {
                        it.copy(
                            availability = if (result.data) {
                                UsernameAvailability.Available
                            } else {
                                UsernameAvailability.Taken
                            }
                        )
                    }
                }
                is Result.Error -> {
                    _usernameEdit.update {
                        it.copy(availability = UsernameAvailability.Invalid(result.message))
                    }
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Idle, Checking, Taken and Invalid all block saving, so a draft can be saved only after a
     * successful check or when it equals the current name.
     */
    fun confirmUsernameChange() {
        val editor = _usernameEdit.value
        if (editor.availability !is UsernameAvailability.Available) return
        val current = _uiState.value.user?.username.orEmpty()
        // A change that differs only in case is treated as no change, and the dialog closes
        // without saving.
        if (editor.draft.equals(current, ignoreCase = true)) {
            dismissUsernameEditor()
            return
        }
        viewModelScope.launch {
            _usernameEdit.update { it.copy(isSaving = true) }
            when (val result = updateUsernameUseCase(editor.draft)) {
                is Result.Success -> {
                    _uiState.update { it.copy(user = result.data) }
                    // Besides hiding the dialog, this resets isSaving and cancels any pending
                    // check.
                    dismissUsernameEditor()
                    emitSnackbar(context.getString(AppResources.string.profile_username_updated))
                }
                is Result.Error -> {
                    // Marking the draft Taken blocks another confirm until the user edits the
                    // draft and a new check passes.
                    _usernameEdit.update {
                        it.copy(
                            isSaving = false,
                            availability = UsernameAvailability.Taken
                        )
                    }
                    emitSnackbar(result.message)
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * The snackbar appears only when the platform reports that the copy succeeded.
     */
    fun copyInviteCode() {
        val copied = platformActions.copyToClipboard(
            label = "invite_code",
            text = inviteCode
        )
        if (copied) {
            emitSnackbar(context.getString(AppResources.string.friends_copy_success))
        }
    }

    fun shareInviteCode() {
        // Ignores repeated taps while a share is pending; isSharing is cleared in finally even if
        // building or emitting fails or is cancelled.
        if (_uiState.value.isSharing) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSharing = true) }
            try {
                val message = InviteMessageBuilder.buildSmsMessage(context, inviteCode)
                delay(600)
                _events.emit(
                    UiEvent.Share(
                        text = message,
                        title = context.getString(AppResources.string.profile_invite_share_subject)
                    )
                )
            } finally {
                _uiState.update { it.copy(isSharing = false) }
            }
        }
    }

    fun sendFeedback() {
        // Falls back to "-" both when no user is loaded and when the id is blank.
        val userId = _uiState.value.user?.id?.ifBlank { "-" } ?: "-"
        // Capitalizes only the first letter of the manufacturer, so "samsung" and "SM-X" give
        // "Samsung SM-X"; trim drops the space when the model is empty.
        val deviceName = buildString {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val readableManufacturer = manufacturer
                .replaceFirstChar { it.uppercase() }
            append(readableManufacturer)
            append(" ")
            append(model)
        }.trim()
        // The arguments fill the template in this order: user id, device name, OS release, SDK
        // level, then the fixed string.
        val body = context.getString(
            AppResources.string.feedback_template,
            userId,
            deviceName,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            "1.3.4"
        )
        val subject = context.getString(AppResources.string.feedback_subject)
        val chooserTitle = context.getString(AppResources.string.profile_send_feedback)
        platformActions.sendFeedbackEmail(
            to = "feedback@support.example",
            subject = subject,
            body = body,
            chooserTitle = chooserTitle
        )
    }
}

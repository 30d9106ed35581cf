/*
 * Runs a welcome screen's Google sign-in. signInWithGoogle asks GoogleSignInManager for an
 * outcome, and either a direct success or an account tapped in the fallback picker goes through
 * completeGoogleLogin to the login use case. Returning users end with isSuccess. New users stay in
 * pendingNewUser until they confirm a name, which is turned into a username and saved, or cancel,
 * which logs them out. Error text goes to a separate message flow that the screen clears with
 * clearMessage.
 */
package com.weldenia.presentation.auth

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.core.auth.GoogleSignInManager
import com.weldenia.core.auth.GoogleSignInOutcome
import com.weldenia.core.auth.SocialAccountOption
import com.weldenia.core.utils.InputValidator
import com.weldenia.core.utils.Result
import com.weldenia.data.local.TokenDataStore
import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.usecase.auth.LoginWithGoogleUseCase
import com.weldenia.domain.usecase.auth.LogoutUseCase
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeAuthViewModel @Inject constructor(
    tokenDataStore: TokenDataStore,
    private val googleSignInManager: GoogleSignInManager,
    private val loginWithGoogleUseCase: LoginWithGoogleUseCase,
    private val updateUsernameUseCase: UpdateUsernameUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Starts as null. The stored key is collected only while observed, and for five seconds after
     * the last collector leaves.
     */
    val lastAuthMethod: StateFlow<AuthMethod?> = tokenDataStore.lastAuthMethod
        .map { key -> AuthMethod.fromStorageKey(key) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val _uiState = MutableStateFlow(WelcomeAuthUiState())
    val uiState: StateFlow<WelcomeAuthUiState> = _uiState.asStateFlow()

    /**
     * Holds one message at a time, so a new one overwrites an unread one.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun clearMessage() {
        _message.value = null
    }

    /**
     * A picked account has no ID token, so its email also serves as the Google ID.
     */
    fun onGoogleAccountSelected(account: SocialAccountOption) {
        viewModelScope.launch {
            val email = account.email
            completeGoogleLogin(
                email = email,
                displayName = account.displayName,
                idToken = null,
                googleId = email
            )
        }
    }

    fun dismissPicker() {
        _uiState.update { it.copy(pickerProvider = null, pickerAccounts = emptyList()) }
    }

    /**
     * Turns on loading and hides any open picker before the suspend call. A null activity ends at
     * once with a message.
     */
    fun signInWithGoogle(activity: Activity?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, pickerProvider = null) }
            if (activity == null) {
                _uiState.update { it.copy(isLoading = false) }
                _message.value = "Не удалось открыть вход через Google"
                return@launch
            }
            when (val outcome = googleSignInManager.signIn(activity)) {
                is GoogleSignInOutcome.Success -> completeGoogleLogin(
                    email = outcome.email,
                    displayName = outcome.displayName,
                    idToken = outcome.idToken,
                    googleId = outcome.googleId
                )
                is GoogleSignInOutcome.ManualPicker -> {
                    // Shows an in-app account list. The user's choice comes back through
                    // onGoogleAccountSelected or dismissPicker.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            pickerProvider = AuthMethod.GOOGLE,
                            pickerAccounts = outcome.accounts
                        )
                    }
                }
                is GoogleSignInOutcome.Cancelled -> {
                    // A cancel only clears loading and shows no message.
                    _uiState.update { it.copy(isLoading = false) }
                }
                is GoogleSignInOutcome.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _message.value = outcome.message
                }
            }
        }
    }

    private suspend fun completeGoogleLogin(
        email: String,
        displayName: String,
        idToken: String?,
        googleId: String?
    ) {
        // Sets loading again because the picker path reaches here without going through
        // signInWithGoogle's loading step.
        _uiState.update { it.copy(isLoading = true, pickerProvider = null, pickerAccounts = emptyList()) }
        when (val result = loginWithGoogleUseCase(
            email = email,
            name = displayName,
            idToken = idToken,
            googleId = googleId,
            lastAuthMethod = AuthMethod.GOOGLE
        )) {
            is Result.Success -> {
                val session = result.data
                // A new account is not marked as a success yet. The screen first asks for a name,
                // prefilled with the trimmed Google display name or, if that is blank, the
                // returned username.
                if (session.isNewUser) {
                    val user = session.user
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            pendingNewUser = user,
                            confirmationName = displayName.trim().ifBlank { user.username }
                        )
                    }
                } else {
                    _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                }
            }
            is Result.Error -> {
                _uiState.update { it.copy(isLoading = false) }
                _message.value = result.message
            }
            Result.Loading -> Unit
        }
    }

    fun onConfirmationNameChange(value: String) {
        // Caps typing at 40 characters. The 30-character username limit applies only on confirm.
        _uiState.update { it.copy(confirmationName = value.take(40)) }
    }

    fun cancelNewUserConfirmation() {
        viewModelScope.launch {
            // The logout finishes before the whole state is replaced, which also drops
            // pendingNewUser and the typed name.
            logoutUseCase()
            _uiState.value = WelcomeAuthUiState()
        }
    }

    fun confirmNewUserProfile() {
        val raw = _uiState.value.confirmationName
        // Normalize to lowercase letters, digits and underscores, at most 30 characters
        val proposed = raw.trim()
            .lowercase()
            .replace(Regex("[^a-z0-9_]+"), "_")
            .trim('_')
            .take(30)
        // For example, "  Anna Maria! " becomes "anna_maria". A name made only of non-Latin
        // letters becomes empty, so the pending user's username is used instead. If that is also
        // too short, the check below shows a message and launches nothing.
        val username = proposed.takeIf { it.length >= InputValidator.MIN_USERNAME_LENGTH }
            ?: _uiState.value.pendingNewUser?.username.orEmpty()
        if (username.length < InputValidator.MIN_USERNAME_LENGTH) {
            _message.value = "Введите имя не короче трёх символов"
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isConfirmingProfile = true) }
            when (val result = updateUsernameUseCase(username)) {
                is Result.Success -> {
                    // Clears pendingNewUser in the same update that sets isSuccess, so the
                    // confirmation step ends in one state change.
                    _uiState.update {
                        it.copy(isConfirmingProfile = false, isSuccess = true, pendingNewUser = null)
                    }
                }
                is Result.Error -> {
                    _uiState.update { it.copy(isConfirmingProfile = false) }
                    _message.value = result.message
                }
                Result.Loading -> Unit
            }
        }
    }
}

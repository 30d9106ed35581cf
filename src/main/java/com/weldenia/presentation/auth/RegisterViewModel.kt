/*
 * Backs the registration screen. register marks RegisterUiState as loading and runs
 * RegisterUseCase. On success it saves EMAIL as the last sign-in method and then sets isSuccess.
 * On error it keeps the message for the screen.
 */
package com.weldenia.presentation.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.core.utils.Result
import com.weldenia.data.local.TokenDataStore
import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.usecase.auth.RegisterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class RegisterUiState(
    val email: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
)

/**
 * Account creation through RegisterUseCase. The email may arrive prefilled as the "email"
 * navigation argument. Registration leaves the last sign-in method alone, so it is stored here.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val registerUseCase: RegisterUseCase,
    private val tokenDataStore: TokenDataStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * When the navigation argument is missing, the email starts as an empty string rather than
     * null.
     */
    private val _uiState = MutableStateFlow(RegisterUiState(email = savedStateHandle.get<String>("email").orEmpty()))
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    fun register(name: String, email: String, password: String) {
        // The same guard as in login: a second register call while one is running is dropped.
        if (_uiState.value.isLoading) return
        // The state keeps the email as typed, before trimming, so it matches the field. The use
        // case gets the trimmed copy.
        _uiState.update { it.copy(email = email, isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = registerUseCase(name.trim(), email.trim(), password)) {
                is Result.Success -> {
                    // The method is saved before isSuccess is set, so anything reacting to success
                    // already finds EMAIL stored.
                    tokenDataStore.saveLastAuthMethod(AuthMethod.EMAIL.storageKey)
                    _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                }
                is Result.Error -> _uiState.update { it.copy(isLoading = false, error = result.message) }
                Result.Loading -> Unit
            }
        }
    }
}

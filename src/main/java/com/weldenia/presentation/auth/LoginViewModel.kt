/*
 * Drives the email login screen. login moves LoginUiState to loading, runs LoginUseCase in
 * viewModelScope, and ends with either isSuccess or an error message. The screen reads the outcome
 * from uiState.
 */
package com.weldenia.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.core.utils.Result
import com.weldenia.domain.usecase.auth.LoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class LoginUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
)

/**
 * Email and password sign-in through LoginUseCase, which stores the session and the EMAIL method
 * itself. A second call while one runs is ignored.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    fun login(email: String, password: String) {
        if (_uiState.value.isLoading) return
        // Clearing error here removes the previous attempt's message while the new attempt runs.
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Only the email is trimmed. The password is passed exactly as typed, so leading or
            // trailing spaces in it are kept.
            when (val result = loginUseCase(email.trim(), password)) {
                is Result.Success -> _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                is Result.Error -> _uiState.update { it.copy(isLoading = false, error = result.message) }
                // Loading is also a Result case, so the when has to cover it. Nothing is done here
                // because isLoading was already set before the launch.
                Result.Loading -> Unit
            }
        }
    }
}

package com.weldenia.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.domain.usecase.auth.ValidateSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Checks the stored session once, when the splash is first shown. null while the check runs,
 * then true for a valid session and false for none (an invalid one is logged out by the use case).
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val validateSessionUseCase: ValidateSessionUseCase,
) : ViewModel() {
    private val _sessionValid = MutableStateFlow<Boolean?>(null)
    val sessionValid: StateFlow<Boolean?> = _sessionValid.asStateFlow()

    init {
        viewModelScope.launch {
            _sessionValid.value = validateSessionUseCase()
        }
    }
}

/*
 * Drives the add-friends screen. Two coroutines started at construction copy the incoming and
 * outgoing request streams into one state flow, while user input updates the query and tab fields
 * directly. searchByCode looks up a user by the trimmed query and stores the match in foundUser,
 * and sendFriendRequest needs that match before it does anything. Request actions report their
 * outcome only through one-shot snackbar events. Each use-case result is matched as Success, Error
 * or Loading, and Loading is ignored.
 */
package com.weldenia.presentation.friends

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.domain.usecase.social.AcceptFriendRequestUseCase
import com.weldenia.domain.usecase.social.AddFriendByCodeUseCase
import com.weldenia.domain.usecase.social.CancelOutgoingRequestUseCase
import com.weldenia.domain.usecase.social.ObserveIncomingRequestsUseCase
import com.weldenia.domain.usecase.social.ObserveOutgoingRequestsUseCase
import com.weldenia.domain.usecase.social.RefreshFriendRequestsUseCase
import com.weldenia.domain.usecase.social.RejectFriendRequestUseCase
import com.weldenia.domain.usecase.social.SendFriendRequestUseCase
import com.weldenia.presentation.common.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases and the application context, which is used only to format snackbar
 * text from string resources.
 */
@HiltViewModel
class AddFriendsViewModel @Inject constructor(
    private val addFriendByCodeUseCase: AddFriendByCodeUseCase,
    private val sendFriendRequestUseCase: SendFriendRequestUseCase,
    private val observeIncomingRequestsUseCase: ObserveIncomingRequestsUseCase,
    private val observeOutgoingRequestsUseCase: ObserveOutgoingRequestsUseCase,
    private val refreshFriendRequestsUseCase: RefreshFriendRequestsUseCase,
    private val acceptFriendRequestUseCase: AcceptFriendRequestUseCase,
    private val rejectFriendRequestUseCase: RejectFriendRequestUseCase,
    private val cancelOutgoingRequestUseCase: CancelOutgoingRequestUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Every change goes through update, so concurrent coroutines each copy the latest value
     * instead of overwriting one another's fields.
     */
    private val _uiState = MutableStateFlow(AddFriendsUiState())
    val uiState: StateFlow<AddFriendsUiState> = _uiState.asStateFlow()

    /**
     * With default settings there is no replay and no buffer: an event emitted while nothing
     * collects is dropped, and while a collector exists, emit suspends until it has received the
     * event.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * Both collectors run until viewModelScope is cancelled when the view model is cleared; each
     * replaces only its own list field, leaving search and tab state intact.
     */
    init {
        viewModelScope.launch {
            observeIncomingRequestsUseCase().collect { reqs ->
                _uiState.update { it.copy(incomingRequests = reqs) }
            }
        }
        viewModelScope.launch {
            observeOutgoingRequestsUseCase().collect { reqs ->
                _uiState.update { it.copy(outgoingRequests = reqs) }
            }
        }
    }

    /**
     * The result is not inspected here; refreshed data can reach the screen only through the two
     * flows collected in init.
     */
    fun refreshRequests() {
        viewModelScope.launch {
            refreshFriendRequestsUseCase()
        }
    }

    fun onSearchChange(v: String) {
        _uiState.update { it.copy(searchQuery = v) }
    }

    fun selectTab(index: Int) {
        _uiState.update { it.copy(selectedTab = index) }
    }

    /**
     * The query is read at call time, so later edits do not change a search already running; for "
     * AB12 " the use case receives "AB12", and "   " returns without launching anything.
     */
    fun searchByCode() {
        val query = _uiState.value.searchQuery.trim()
        if (query.isBlank()) return
        viewModelScope.launch {
            // Clearing foundUser first hides any previous match while the new lookup runs.
            _uiState.update { it.copy(isSearching = true, foundUser = null) }
            when (val result = addFriendByCodeUseCase(query)) {
                is Result.Success    -> _uiState.update { it.copy(isSearching = false, foundUser = result.data) }
                is Result.Error      -> {
                    // The snackbar is emitted before isSearching is cleared, so loading stays true
                    // until collectors take the event.
                    _events.emit(UiEvent.Snackbar(result.message))
                    _uiState.update { it.copy(isSearching = false) }
                }
                Result.Loading       -> Unit
            }
        }
    }

    fun sendFriendRequest() {
        // Without a prior successful search there is no invite code to send, so the call does
        // nothing.
        val foundUser = _uiState.value.foundUser ?: return
        viewModelScope.launch {
            when (val result = sendFriendRequestUseCase(foundUser.inviteCode)) {
                is Result.Success -> {
                    // The name shown comes from the Success payload, not from foundUser.
                    _events.emit(UiEvent.Snackbar(context.getString(R.string.friends_request_sent, result.data.name)))
                    // Clear the search and switch to the requests tab
                    _uiState.update { it.copy(searchQuery = "", selectedTab = 1, foundUser = null) }
                }
                is Result.Error   -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading    -> Unit
            }
        }
    }

    /**
     * Accept, reject and cancel never touch uiState, so the request lists here change only when
     * the observed flows emit.
     */
    fun acceptRequest(id: String) {
        viewModelScope.launch {
            when (val result = acceptFriendRequestUseCase(id)) {
                is Result.Success -> _events.emit(UiEvent.Snackbar(context.getString(R.string.friends_added, result.data.name)))
                is Result.Error   -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading    -> Unit
            }
        }
    }

    fun rejectRequest(id: String) {
        viewModelScope.launch {
            when (val result = rejectFriendRequestUseCase(id)) {
                is Result.Success -> _events.emit(UiEvent.Snackbar(context.getString(R.string.friends_request_rejected)))
                is Result.Error   -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading    -> Unit
            }
        }
    }

    fun cancelRequest(id: String) {
        viewModelScope.launch {
            when (val result = cancelOutgoingRequestUseCase(id)) {
                is Result.Success -> _events.emit(UiEvent.Snackbar(context.getString(R.string.friends_request_cancelled)))
                is Result.Error   -> _events.emit(UiEvent.Snackbar(result.message))
                Result.Loading    -> Unit
            }
        }
    }
}

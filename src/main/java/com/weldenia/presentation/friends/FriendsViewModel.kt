/*
 * Drives the friends screen by keeping one immutable FriendsUiState in a StateFlow and sending
 * one-off navigation, snackbar and share events through a SharedFlow. On creation it starts three
 * independent coroutines: load the invite code, refresh online presence, and collect the friends
 * list. Each friends emission replaces the list and recomputes filteredFriends from the stored
 * searchQuery. Because filteredFriends is derived from friends and searchQuery, any change to
 * either must be followed by a filter pass. User actions either copy the state directly or call a
 * use case in viewModelScope and report the outcome as a snackbar event.
 */
package com.weldenia.presentation.friends

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.InviteMessageBuilder
import com.weldenia.core.utils.PlatformActions
import com.weldenia.core.utils.Result
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.social.PokeFriendUseCase
import com.weldenia.domain.usecase.social.RemoveFriendUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Friends feature.
 *
 * Loads the invite code, refreshes online presence and observes the friends list,
 * which can be filtered by name or invite code.
 */
@HiltViewModel
class FriendsViewModel @Inject constructor(
    private val observeFriendsUseCase: ObserveFriendsUseCase,
    private val getInviteCodeUseCase: GetInviteCodeUseCase,
    private val removeFriendUseCase: RemoveFriendUseCase,
    private val pokeFriendUseCase: PokeFriendUseCase,
    private val onlinePresenceManager: OnlinePresenceManager,
    private val platformActions: PlatformActions,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(FriendsUiState())
    val uiState: StateFlow<FriendsUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay or extra buffer, so an event emitted while nothing collects is
     * dropped rather than delivered later.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // A null invite code is stored as an empty string, so copy and share always read a
            // non-null value.
            _uiState.update { it.copy(inviteCode = getInviteCodeUseCase().orEmpty()) }
        }
        viewModelScope.launch {
            onlinePresenceManager.refreshOnlineUsers()
        }
        // Observe the friends list and re-apply the current search filter
        viewModelScope.launch {
            observeFriendsUseCase().collect { friends ->
                _uiState.update { it.copy(friends = friends) }
                // Runs after the update so the filter reads the new friends list together with
                // whatever query the user last typed.
                applyFilter(_uiState.value.searchQuery)
            }
        }
    }

    /**
     * Matches case-insensitively on name or invite code; for example, the query "an" keeps a
     * friend named "Anna". A blank query such as "  " keeps every friend.
     */
    private fun applyFilter(query: String) {
        val state = _uiState.value
        val filtered =
            if (query.isBlank()) state.friends
            else state.friends.filter { friend ->
                friend.name.contains(query, ignoreCase = true) ||
                    friend.inviteCode.contains(query, ignoreCase = true)
            }
        _uiState.update { it.copy(filteredFriends = filtered) }
    }

    /**
     * Each event is emitted in its own coroutine, so callers do not suspend, and the returned Job
     * lets them wait or cancel.
     */
    private fun emitNavigate(route: String): Job =
        viewModelScope.launch { _events.emit(UiEvent.Navigate(route)) }

    private fun emitSnackbar(msg: String): Job =
        viewModelScope.launch { _events.emit(UiEvent.Snackbar(msg)) }

    fun onSearchChange(query: String) {
        // The query is stored before filtering so that later friends emissions re-apply the same
        // query.
        _uiState.update { it.copy(searchQuery = query) }
        applyFilter(query)
    }

    /** Removes the friend with [id]. */
    fun removeFriend(id: String) {
        viewModelScope.launch {
            when (val result = removeFriendUseCase(id)) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    // Remove the friend from the local lists
                    _uiState.update { state ->
                        val updated = state.friends.filter { it.id != id }
                        // With a blank query the filtered list is the whole list; otherwise the
                        // removed id is dropped from the existing filtered list instead of
                        // filtering again.
                        val newFiltered = if (state.searchQuery.isBlank()) updated
                        else state.filteredFriends.filter { it.id != id }
                        state.copy(
                            friends = updated,
                            filteredFriends = newFiltered,
                            friendMenuId = null
                        )
                    }
                    hideFriendMenu()
                    emitSnackbar(context.getString(R.string.friends_removed))
                }
                is Result.Error -> {
                    // The use case's error text is shown to the user unchanged.
                    emitSnackbar(result.message)
                }
            }
        }
    }

    fun copyInviteCode() {
        val success = platformActions.copyToClipboard(
            label = "invite_code",
            text = _uiState.value.inviteCode,
            isSensitive = true
        )
        // When the clipboard call reports failure, nothing is shown to the user.
        if (success) {
            val message = context.getString(R.string.friends_copy_success)
            emitSnackbar(message)
        }
    }

    fun shareInviteCode() {
        // Returns early while a share is still pending, so repeated taps do not queue more share
        // events.
        if (_uiState.value.isSharing) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSharing = true) }
            try {
                val inviteMessage = InviteMessageBuilder.buildSmsMessage(
                    context = context,
                    inviteCode = _uiState.value.inviteCode
                )
                // Short pause before emitting the share event
                delay(600)
                _events.emit(
                    UiEvent.Share(
                        text = inviteMessage,
                        title = context.getString(R.string.friends_invite_title)
                    )
                )
            } finally {
                // Resets isSharing even if building the message throws or the coroutine is
                // cancelled during the delay.
                _uiState.update { it.copy(isSharing = false) }
            }
        }
    }

    /**
     * Sends a poke to the given [friendId] and reports the result in a Snackbar.
     */
    fun pokeFriend(friendId: String) {
        viewModelScope.launch {
            // On success the returned data is used directly as the snackbar text.
            when (val result = pokeFriendUseCase(friendId)) {
                is Result.Success -> emitSnackbar(result.data)
                is Result.Error -> emitSnackbar(result.message)
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Only one menu id is held, so opening a menu for another friend replaces the current one.
     */
    fun showFriendMenu(id: String) {
        _uiState.update { it.copy(friendMenuId = id) }
    }

    fun hideFriendMenu() {
        _uiState.update { it.copy(friendMenuId = null) }
    }

    /** Navigates to the widget-add screen for the given [friendId]. */
    fun addWidgetForFriend(friendId: String) {
        // The menu is closed before the navigation event is emitted.
        hideFriendMenu()
        emitNavigate(Screen.WidgetAdd.createRoute(friendId))
    }

    fun openAddFriends(): Job = emitNavigate(Screen.AddFriends.route)

    fun openContacts(): Job = emitNavigate(Screen.Contacts.route)

}

/*
 * Reads phone contacts, marks the ones already invited, filters them by a search query and sends
 * SMS invites. loadContacts builds the unfiltered allContacts list from the reader and the stored
 * invited IDs. applyFilter then writes the matching contacts and their section letters into
 * uiState. The init collector recomputes each contact's isUsed flag whenever the store's invited
 * IDs change. Snackbar messages go out once each through events.
 */
package com.weldenia.presentation.friends

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.core.utils.InviteMessageBuilder
import com.weldenia.core.utils.PlatformActions
import com.weldenia.data.contacts.PhoneContactsReader
import com.weldenia.data.local.InvitedContactsStore
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import com.weldenia.presentation.common.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val phoneContactsReader: PhoneContactsReader,
    private val invitedContactsStore: InvitedContactsStore,
    private val getInviteCodeUseCase: GetInviteCodeUseCase,
    private val platformActions: PlatformActions,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ContactsUiState())
    val uiState: StateFlow<ContactsUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * Unfiltered master list that every filter starts from, so it must be updated before
     * applyFilter runs.
     */
    private var allContacts: List<ContactItem> = emptyList()

    init {
        viewModelScope.launch {
            invitedContactsStore.observeInvitedIds().collect { invitedIds ->
                if (allContacts.isNotEmpty()) {
                    // Each flag is recomputed from the store, so an ID removed from the store also
                    // clears isUsed.
                    allContacts = allContacts.map { it.copy(isUsed = invitedIds.contains(it.id)) }
                    applyFilter(_uiState.value.searchQuery)
                }
            }
        }
    }

    fun checkPermissionAndLoad() {
        val granted = phoneContactsReader.hasPermission()
        _uiState.update { it.copy(hasPermission = granted) }
        if (granted) loadContacts()
    }

    fun onPermissionResult(granted: Boolean) {
        _uiState.update { it.copy(hasPermission = granted) }
        if (granted) loadContacts()
        else emitSnackbar(context.getString(R.string.contacts_permission_needed))
    }

    fun loadContacts() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val inviteCode = getInviteCodeUseCase()
            val invitedIds = invitedContactsStore.getInvitedIds()
            allContacts = phoneContactsReader.readContacts().map { contact ->
                ContactItem(
                    id = contact.id,
                    name = contact.name,
                    phone = contact.phone,
                    section = contact.section,
                    isUsed = invitedIds.contains(contact.id),
                )
            }
            val sections = allContacts.map { it.section }.distinct().sortedWith(sectionComparator)
            // Reading succeeded, so permission is recorded as granted; a null invite code is
            // stored as an empty string.
            _uiState.update {
                it.copy(
                    contacts = allContacts,
                    sectionLetters = sections,
                    isLoading = false,
                    hasPermission = true,
                    inviteCode = inviteCode.orEmpty(),
                )
            }
            // Reapplies the current query so a search typed before the load finished still filters
            // the fresh list, replacing the unfiltered contacts set just above.
            applyFilter(_uiState.value.searchQuery)
        }
    }

    fun inviteContact(contactId: String) {
        // Unknown IDs and contacts already used are ignored, so repeated taps do not resend the
        // SMS.
        val contact = allContacts.find { it.id == contactId } ?: return
        if (contact.isUsed) return
        viewModelScope.launch {
            // Marking in the store also triggers the init collector, which sets the same flag.
            invitedContactsStore.markInvited(contact.id)
            val message = InviteMessageBuilder.buildSmsMessage(context, _uiState.value.inviteCode)
            platformActions.sendSmsInvite(contact.phone, message)
            // Local update so the list shows the invite without depending on the store's flow
            // emitting.
            allContacts = allContacts.map {
                if (it.id == contactId) it.copy(isUsed = true) else it
            }
            applyFilter(_uiState.value.searchQuery)
            emitSnackbar(context.getString(R.string.friends_invite_sent))
        }
    }

    fun onSearchChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        applyFilter(query)
    }

    // Position of a section's header in the flattened list, where each section is one header followed by its items.
    fun sectionIndex(section: String): Int {
        // Example: "+" with 2 contacts and "A" with 3 gives "+" at 0 and "A" at 3 (one header plus
        // two items). An unknown section returns 0, the same as the first header.
        var index = 0
        val grouped = _uiState.value.contacts
            .groupBy { it.section }
            .entries
            .sortedWith { a, b -> sectionComparator.compare(a.key, b.key) }
        for ((key, list) in grouped) {
            if (key == section) return index
            index += 1 + list.size
        }
        return 0
    }

    private fun applyFilter(query: String) {
        val filtered = if (query.isBlank()) allContacts
        else allContacts.filter {
            it.name.contains(query, ignoreCase = true) || it.phone.contains(query)
        }
        val sections = filtered.map { it.section }.distinct().sortedWith(sectionComparator)
        _uiState.update { it.copy(contacts = filtered, sectionLetters = sections) }
    }

    /**
     * Emitting in its own coroutine keeps callers non-suspending. With no replay, an event emitted
     * while nothing collects is dropped.
     */
    private fun emitSnackbar(message: String): Job =
        viewModelScope.launch { _events.emit(UiEvent.Snackbar(message)) }

    companion object {
        // The "+" section always comes first; the rest are ordered case-insensitively.
        private val sectionComparator = Comparator<String> { a, b ->
            when {
                // Example: sorting "b", "+" and "A" gives "+", "A", "b".
                a == "+" && b != "+" -> -1
                b == "+" && a != "+" -> 1
                else -> a.compareTo(b, ignoreCase = true)
            }
        }
    }
}

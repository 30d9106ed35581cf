/*
 * Immutable contacts-screen state whose defaults are all empty strings, empty lists or false.
 */
package com.weldenia.presentation.friends

data class ContactsUiState(
    val searchQuery: String = "",
    val contacts: List<ContactItem> = emptyList(),
    val sectionLetters: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val hasPermission: Boolean = false,
    val inviteCode: String = "",
)

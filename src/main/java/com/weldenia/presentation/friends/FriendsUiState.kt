/*
 * Holds the friends screen state. A null friendMenuId means no row's dropdown menu is open.
 */
package com.weldenia.presentation.friends

import com.weldenia.domain.model.Friend

data class FriendsUiState(
    val inviteCode: String = "",
    val friends: List<Friend> = emptyList(),
    val filteredFriends: List<Friend> = emptyList(),
    val searchQuery: String = "",
    val friendMenuId: String? = null,
    val isSharing: Boolean = false,
)

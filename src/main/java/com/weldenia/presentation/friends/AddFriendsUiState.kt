/*
 * Holds the add-friends screen state: the search query and its result, the selected tab index, and
 * incoming and outgoing request lists.
 */
package com.weldenia.presentation.friends

import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.FriendRequest

/**
 * Starts on tab 0 with an empty query, no found user and no search running.
 */
data class AddFriendsUiState(
    val searchQuery: String = "",
    val selectedTab: Int = 0,
    val incomingRequests: List<FriendRequest> = emptyList(),
    val outgoingRequests: List<FriendRequest> = emptyList(),
    val foundUser: Friend? = null,
    val isSearching: Boolean = false
)

package com.weldenia.presentation.upload

import com.weldenia.domain.model.Friend

import kotlinx.coroutines.flow.update

fun UploadViewModel.onFriendsChanged(cached: List<Friend>) {
    _friends.value = cached
    val friendIds = cached.mapTo(mutableSetOf()) { it.id }
    // Selected IDs no longer among the friends are dropped; if none remain, the first friend is
    // chosen.
    _uiState.update { state ->
        val kept = state.selectedFriendIds.intersect(friendIds)
        state.copy(
            selectedFriendIds = kept.ifEmpty {
                // No selected friend is left: pre-select the first friend so the user can send
                // without tapping a chip.
                if (cached.isNotEmpty()) setOf(cached.first().id) else emptySet()
            },
        )
    }
}

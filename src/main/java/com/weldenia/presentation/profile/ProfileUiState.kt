package com.weldenia.presentation.profile

import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost

/**
 * UI state for the profile screen. A null user with no error and no loading shows the header's
 * placeholder avatar and fallback name.
 */
data class ProfileUiState(
    val user: User? = null,
    val posts: List<UserPost> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isLoggedOut: Boolean = false,
    val isUploadingAvatar: Boolean = false,
    val isSharing: Boolean = false,
)

/*
 * Holds an immutable snapshot of the feed screen: posts and paging flags, the comment dialog's
 * target post and text, notifications, and the viewer's friend set, all as vals so an update means
 * building a new instance.
 */
package com.weldenia.presentation.feed

import com.weldenia.domain.model.AppNotification
import com.weldenia.domain.model.FeedPost

/**
 * Defaults describe the first load: isLoading starts true, currentPage at 0 and hasMore true, with
 * no posts, error, open dialog or known friends.
 */
data class FeedUiState(
    val posts: List<FeedPost> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val currentPage: Int = 0,
    val hasMore: Boolean = true,
    val commentDialogPostId: String? = null,
    val commentText: String = "",
    val showNotifications: Boolean = false,
    val notifications: List<AppNotification> = emptyList(),
    val friendIds: Set<String> = emptySet(),
    val friendsLoaded: Boolean = false,
    val currentUserId: String? = null
)

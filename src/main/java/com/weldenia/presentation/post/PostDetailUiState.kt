/*
 * Immutable post-detail screen state; by default both loading flags are true, there is no post,
 * the lists are empty, tab 0 is selected and the details sheet is shown.
 */
package com.weldenia.presentation.post

import com.weldenia.domain.model.FeedPost

data class PostDetailUiState(
    val post: FeedPost? = null,
    val commentText: String = "",
    val isLoading: Boolean = true,
    val isCommentsLoading: Boolean = true,
    val selectedTab: Int = 0,
    val showDetailsSheet: Boolean = true,
    val comments: List<CommentItem> = emptyList(),
    val likes: List<LikeItem> = emptyList()
)

/*
 * Immutable state for the widgets screen. Each list starts empty, friendCount starts at zero, and
 * managingWidgetId is null by default.
 */
package com.weldenia.presentation.widgets

import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.Friend

data class WidgetsUiState(
    val widgets: List<AppWidget> = emptyList(),
    val friends: List<Friend> = emptyList(),
    val feedPosts: List<FeedPost> = emptyList(),
    val friendCount: Int = 0,
    val managingWidgetId: String? = null,
)

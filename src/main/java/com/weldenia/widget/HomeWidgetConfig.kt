/*
 * Holds the settings a home-screen widget is drawn from: photo URL, caption, the friend or friends
 * shown, the size preset id, and heart and reaction state.
 */
package com.weldenia.widget

import com.weldenia.domain.model.WidgetType

data class HomeWidgetConfig(
    val imageUrl: String,
    val caption: String,
    val friendName: String,
    val friendId: String? = null,
    val selectedFriendIds: List<String> = emptyList(),
    val postId: String = "",
    val widgetType: WidgetType = WidgetType.ALL_FRIENDS,
    val widgetSize: String = "2x2",
    val showHeart: Boolean = true,
    val isLiked: Boolean = false,
    val reactionEmoji: String? = null,
)

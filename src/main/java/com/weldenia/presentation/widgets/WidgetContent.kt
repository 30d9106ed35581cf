/*
 * Immutable value holding an image URL, a caption and ids; friendId may be null.
 */
package com.weldenia.presentation.widgets

data class WidgetContent(
    val imageUrl: String,
    val caption: String,
    val postId: String,
    val friendName: String,
    val friendId: String?,
)

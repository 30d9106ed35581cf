package com.weldenia.domain.model

/**
 * One page of the feed; hasMore tells whether a further page can be loaded.
 */
data class FeedPage(
    val posts: List<FeedPost>,
    val hasMore: Boolean
)

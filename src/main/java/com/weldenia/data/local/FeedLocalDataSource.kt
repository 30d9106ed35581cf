package com.weldenia.data.local

import com.weldenia.core.database.dao.FeedDao
import com.weldenia.core.database.entity.FeedPostEntity
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.mapper.toEntity
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.domain.model.FeedPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class FeedLocalDataSource(
    private val feedDao: FeedDao,
    private val postImageResolver: PostImageResolver,
) {
    /**
     * mapLatest cancels an unfinished enrichment when the DAO emits a newer list.
     */
    fun observeFeed(): Flow<List<FeedPost>> =
        feedDao.observeFeed().mapLatest { posts ->
            postImageResolver.enrichAll(posts.map(FeedPostEntity::toDomain))
        }

    suspend fun cacheFeed(posts: List<FeedPost>, replace: Boolean = false) {
        // Clearing first drops cached posts that are missing from the new list.
        if (replace) {
            feedDao.clearFeed()
        }
        feedDao.insertPosts(posts.map(FeedPost::toEntity))
    }

    suspend fun updateLike(postId: String, likedByMe: Boolean, likeCount: Int) {
        feedDao.updateLike(postId, likedByMe, likeCount)
    }

    suspend fun incrementCommentCount(postId: String) {
        // Posts not in the cache are skipped, and the count is read and written in two calls.
        val post = feedDao.getPost(postId) ?: return
        feedDao.updateCommentCount(postId, post.commentCount + 1)
    }

    suspend fun getCachedFeed(): List<FeedPost> =
        postImageResolver.enrichAll(feedDao.getFeed().map(FeedPostEntity::toDomain))

    suspend fun clearFeed() {
        feedDao.clearFeed()
    }
}

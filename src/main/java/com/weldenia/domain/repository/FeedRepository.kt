/*
 * Declares the feed data contract: suspend calls return a Result holding a post, a page, likes or
 * comments, while observeFeed streams the post list as a Flow; refreshFeed defaults to page 0, but
 * loadMoreFeed needs an explicit page number.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Comment
import com.weldenia.domain.model.FeedPage
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.PostLike
import kotlinx.coroutines.flow.Flow

interface FeedRepository {
    suspend fun getPost(postId: String): Result<FeedPost>
    suspend fun refreshFeed(noOfPage: Int = 0): Result<FeedPage>
    suspend fun loadMoreFeed(noOfPage: Int): Result<FeedPage>
    fun observeFeed(): Flow<List<FeedPost>>
    suspend fun likePost(postId: String): Result<FeedPost>
    suspend fun getLikes(postId: String): Result<List<PostLike>>
    suspend fun getComments(postId: String): Result<List<Comment>>
    suspend fun addComment(postId: String, content: String): Result<Comment>
}

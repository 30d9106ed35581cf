package com.weldenia.data.repository

import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.feed.FeedAudienceFilter
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.CommentRequestDto
import com.weldenia.data.remote.dto.LikeRequestDto
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.domain.model.Comment
import com.weldenia.domain.model.FeedPage
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.PostLike
import com.weldenia.domain.repository.FeedRepository

class FeedRepositoryImpl(
    private val api: WeldeniaApi,
    private val feedLocalDataSource: FeedLocalDataSource,
    private val roomCacheDataSource: RoomCacheDataSource,
    private val postImageResolver: PostImageResolver,
    private val feedAudienceFilter: FeedAudienceFilter,
) : FeedRepository {

    override fun observeFeed() = feedLocalDataSource.observeFeed()

    /**
     * The flag passed to cacheFeed is true only for page 0. The result is the full cached feed
     * read back after the write, not just the posts from this response.
     */
    override suspend fun refreshFeed(page: Int): Result<FeedPage> {
        return try {
            val response = api.getFeed(page)
            val posts = response.posts.map { it.toDomain() }.let { feedAudienceFilter.filter(it) }
            postImageResolver.prefetch(posts)
            val enriched = postImageResolver.enrichAll(posts)
            feedLocalDataSource.cacheFeed(enriched, page == 0)
            Result.Success(
                FeedPage(
                    posts = feedLocalDataSource.getCachedFeed(),
                    hasMore = response.hasMore,
                ),
            )
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * Unlike refreshFeed, this always passes false to cacheFeed and returns only the newly
     * fetched, enriched posts, so the caller must append them itself.
     */
    override suspend fun loadMoreFeed(page: Int): Result<FeedPage> {
        return try {
            val response = api.getFeed(page)
            val posts = response.posts.map { it.toDomain() }.let { feedAudienceFilter.filter(it) }
            postImageResolver.prefetch(posts)
            val enriched = postImageResolver.enrichAll(posts)
            feedLocalDataSource.cacheFeed(enriched, false)
            Result.Success(FeedPage(posts = enriched, hasMore = response.hasMore))
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * The single fetched post is written into the same feed cache with the flag false, so it lands
     * alongside the cached feed posts.
     */
    override suspend fun getPost(postId: String): Result<FeedPost> {
        return try {
            val response = api.getPost(postId)
            val post = postImageResolver.enrich(response.post.toDomain())
            feedLocalDataSource.cacheFeed(listOf(post), false)
            Result.Success(post)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * The server call comes first, so the local like state changes only after the server accepts
     * the request.
     */
    override suspend fun likePost(postId: String): Result<FeedPost> {
        return try {
            val response = api.like(LikeRequestDto(postId))
            feedLocalDataSource.updateLike(
                response.postId,
                response.isLiked,
                response.likeCount,
            )
            // If the post is not in the cache, error throws IllegalStateException. The catch below
            // turns it into Result.Error even though the server already recorded the like.
            val current = feedLocalDataSource.getCachedFeed().find { it.id == postId }
                ?: error("Post not found in cache")
            Result.Success(current.copy(isLiked = response.isLiked, likeCount = response.likeCount))
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun getComments(postId: String): Result<List<Comment>> {
        return try {
            // The cache is read before the network call so it is available as a fallback if the
            // request fails.
            val cached = roomCacheDataSource.getComments(postId)
            val remote = runCatching {
                api.getComments(postId).map { it.toDomain() }
            }
            // Only a successful fetch is written to the cache. When the fetch fails and the cached
            // list is empty, getOrElse rethrows the original exception, and the outer catch
            // reports it.
            remote.onSuccess { roomCacheDataSource.cacheComments(it) }
            // Fall back to cached comments when the request fails and a cache exists.
            Result.Success(remote.getOrElse { if (cached.isEmpty()) throw it else cached })
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun addComment(postId: String, text: String): Result<Comment> {
        return try {
            val comment = api.addComment(CommentRequestDto(postId, text)).toDomain()
            feedLocalDataSource.incrementCommentCount(postId)
            // The comment list is read from the cache and rewritten with the new comment appended.
            // For example, two cached comments become three, while the feed's count is bumped
            // separately.
            roomCacheDataSource.cacheComments(roomCacheDataSource.getComments(postId) + comment)
            Result.Success(comment)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun getLikes(postId: String): Result<List<PostLike>> {
        return try {
            val response = api.getLikes(postId)
            Result.Success(
                response.likes.map {
                    // The DTO fields are copied one to one into PostLike here, with no shared
                    // mapper.
                    PostLike(
                        id = it.id,
                        username = it.username,
                        avatarUrl = it.avatarUrl,
                        likedAt = it.likedAt,
                    )
                },
            )
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }
}

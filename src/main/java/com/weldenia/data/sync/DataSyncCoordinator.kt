/*
 * Refreshes local data from the server. It reloads the first feed page, applies the changes since
 * the last stored sync time, and updates the widget's cached post. The feed path always runs: page
 * 0 is audience-filtered, or the cached feed is used if that fails, then images are prefetched and
 * enriched and the feed cache is replaced. The delta path appends new posts, stores comments,
 * users, notifications, subscriptions and stats, and then advances the stored sync time to the
 * server's time.
 */
package com.weldenia.data.sync

import com.weldenia.data.feed.FeedAudienceFilter
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.notifications.NotificationPushDispatcher
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.data.storage.WidgetRoomCacheManager
import com.weldenia.domain.model.Comment
import com.weldenia.domain.model.FeedPost
import com.weldenia.widget.WidgetConfigStore

class DataSyncCoordinator(
    private val api: WeldeniaApi,
    private val feedLocalDataSource: FeedLocalDataSource,
    private val roomCacheDataSource: RoomCacheDataSource,
    private val postImageResolver: PostImageResolver,
    private val widgetRoomCacheManager: WidgetRoomCacheManager,
    private val widgetConfigStore: WidgetConfigStore,
    private val notificationPushDispatcher: NotificationPushDispatcher,
    private val feedAudienceFilter: FeedAudienceFilter,
) {

    companion object {
        /**
         * Key under which the last sync time is both read and written.
         */
        const val SYNC_KEY = "global_sync"
    }

    suspend fun syncAll(): SyncResult {
        val since = roomCacheDataSource.getLastSyncAt(SYNC_KEY)

        // Falls back to the cached feed when fetching or filtering the remote feed fails.
        val feedDomain = runCatching {
            val response = api.getFeed(page = 0)
            feedAudienceFilter.filter(response.posts.map { it.toDomain() })
        }.getOrElse {
            feedLocalDataSource.getCachedFeed()
        }

        postImageResolver.prefetch(feedDomain)
        val enriched = postImageResolver.enrichAll(feedDomain)
        // The cache is replaced even when feedDomain came from the cache itself, so a failed fetch
        // rewrites the cached posts in their enriched form.
        feedLocalDataSource.cacheFeed(enriched, replace = true)

        // Any failure of the delta call is treated as no delta, and the stores below and the last
        // sync time are left untouched, so the next sync asks again from the same `since`.
        val delta = runCatching { api.sync(since) }.getOrNull()
        if (delta != null) {
            if (delta.posts.isNotEmpty()) {
                val deltaDomain = feedAudienceFilter.filter(delta.posts.map { it.toDomain() })
                postImageResolver.prefetch(deltaDomain)
                // Delta posts are merged onto the page-0 feed rather than replacing it.
                feedLocalDataSource.cacheFeed(postImageResolver.enrichAll(deltaDomain), replace = false)
            }
            roomCacheDataSource.cacheComments(delta.comments.map<_, Comment> { it.toDomain() })
            roomCacheDataSource.cacheUsersFromDto(delta.users)
            roomCacheDataSource.cacheNotifications(delta.notifications)
            notificationPushDispatcher.dispatchAndCache(delta.notifications)
            roomCacheDataSource.cacheSubscriptions(delta.subscriptions)
            roomCacheDataSource.cacheStats(delta.stats)
            // Written last, so if any store above throws, the exception propagates and `since`
            // stays unchanged.
            roomCacheDataSource.setLastSyncAt(SYNC_KEY, delta.serverTime)
        }

        // The widget sees only the full enriched feed, never delta-only posts.
        refreshWidgetRoomCache(enriched)

        // postsSynced counts the enriched feed, not delta posts, and syncedAt uses the device
        // clock rather than delta.serverTime.
        return SyncResult(
            postsSynced = enriched.size,
            syncedAt = System.currentTimeMillis(),
        )
    }

    private suspend fun refreshWidgetRoomCache(posts: List<FeedPost>) {
        val config = widgetConfigStore.load()
        // Priority is the configured post, then the friend's first post, then the first post. For
        // example, if postId is blank and friendId is "u7", the first post with userId "u7" is
        // picked, otherwise posts[0]. An empty list returns and leaves the widget untouched.
        val post = posts.find { config.postId.isNotBlank() && it.id == config.postId }
            ?: posts.find { config.friendId != null && it.userId == config.friendId }
            ?: posts.firstOrNull()
            ?: return

        widgetRoomCacheManager.updateFromPost(
            post = post,
            friendName = config.friendName,
            friendId = config.friendId,
            showHeart = config.showHeart,
            liked = config.isLiked,
            reactionEmoji = config.reactionEmoji,
        )
    }
}

package com.weldenia.data.storage

import com.weldenia.core.database.entity.WidgetCacheEntity
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.domain.model.FeedPost
import java.io.File
import java.net.URI

/**
 * Manages the cached post data and local image file for the home screen widget.
 *
 * Stored in Room DB (WidgetCacheEntity).
 */
class WidgetRoomCacheManager(
    private val roomCacheDataSource: RoomCacheDataSource,
    private val imageCacheManager: ImageCacheManager
) {
    /**
     * Cache the given feed post data for widget, including the image file.
     */
    suspend fun updateFromPost(
        post: FeedPost,
        friendName: String,
        friendId: String?,
        showHeart: Boolean = true,
        liked: Boolean = false,
        reactionEmoji: String? = null
    ) {
        // Cache image file
        var localPath = ""
        // An already cached local file is used first; ensureCached is called only when none
        // exists.
        val file = imageCacheManager.getLocalFile(post.telegramFileId)
        if (file != null) {
            localPath = file.absolutePath
        } else {
            val uri = imageCacheManager.ensureCached(post.telegramFileId, post.imageUrl)
            // Only a file: URI maps to a local path; any other result leaves localPath empty,
            // which getCachedBitmapPath reads as not cached.
            if (uri.startsWith("file:")) {
                localPath = File(URI(uri)).absolutePath
            }
        }

        val entity = WidgetCacheEntity(
            postId = post.id,
            authorId = post.userId,
            telegramFileId = post.telegramFileId,
            imageLocalPath = localPath,
            imageUrl = post.imageUrl,
            caption = post.caption,
            friendName = friendName,
            friendId = friendId,
            showHeart = showHeart,
            isLiked = liked,
            reactionEmoji = reactionEmoji
        )
        roomCacheDataSource.upsertWidgetCache(entity)
    }

    /**
     * Get cached widget data.
     */
    suspend fun getCachedWidget(): WidgetCacheEntity? {
        return roomCacheDataSource.getWidgetCache()
    }

    /**
     * Get the cached bitmap file path for the widget, or null if not cached.
     */
    suspend fun getCachedBitmapPath(): String? {
        val cache = roomCacheDataSource.getWidgetCache() ?: return null
        val path = cache.imageLocalPath
        // A blank path or a file removed since caching both yield null, so callers only get a path
        // that existed when checked.
        return if (!path.isBlank() && File(path).exists()) cache.imageLocalPath else null
    }
}

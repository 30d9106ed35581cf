package com.weldenia.data.storage

import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost
import java.io.IOException

/**
 * Resolves display URLs for post images and user avatars through ImageCacheManager.
 */
class PostImageResolver(
    private val imageCacheManager: ImageCacheManager
) {
    /**
     * Enrich a single FeedPost with resolved image and avatar URLs.
     */
    suspend fun enrich(post: FeedPost): FeedPost {
        val displayUrl = imageCacheManager.resolveDisplayUrl(post.telegramFileId, post.imageUrl)
        // The avatar has no separate file id here, so one is extracted from the avatar URL alone.
        val avatarFileId = imageCacheManager.extractTelegramFileId(null, post.userAvatarUrl)
        val avatarUrl = imageCacheManager.resolveDisplayUrl(avatarFileId, post.userAvatarUrl)
        return post.copy(userAvatarUrl = avatarUrl, imageUrl = displayUrl)
    }

    /**
     * Posts are resolved one after another, and the result keeps the input order.
     */
    suspend fun enrichAll(list: List<FeedPost>): List<FeedPost> {
        return list.map { enrich(it) }
    }

    /**
     * Resolve user avatar through ImageCacheManager.
     */
    suspend fun enrichUser(user: User): User {
        val fileId = imageCacheManager.extractTelegramFileId(null, user.avatarUrl)
        val resolved = imageCacheManager.resolveDisplayUrl(fileId, user.avatarUrl)
        // The same instance is returned when the URL is unchanged, so no copy is made.
        return if (resolved != user.avatarUrl) user.copy(avatarUrl = resolved) else user
    }

    /**
     * Resolve UserPost image URL.
     */
    suspend fun enrichUserPost(post: UserPost): UserPost {
        val resolved = imageCacheManager.resolveDisplayUrl(post.telegramFileId, post.imageUrl)
        return if (resolved != post.imageUrl) post.copy(imageUrl = resolved) else post
    }

    /**
     * Prefetch images of the posts that have a Telegram file id.
     */
    @Throws(IOException::class)
    suspend fun prefetch(list: List<FeedPost>) {
        // Posts without a Telegram file id are skipped; an empty list is still passed on.
        val fileIds = list.mapNotNull { it.telegramFileId }
        imageCacheManager.prefetchPosts(fileIds)
    }
}

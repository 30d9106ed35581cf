/*
 * Keeps only feed posts by the signed-in user or that user's stored friends, newest first, seeding
 * the friends list beforehand in mock-API builds.
 */
package com.weldenia.data.feed

import com.weldenia.BuildConfig
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.domain.model.FeedPost
import kotlinx.coroutines.flow.first

class FeedAudienceFilter(
    private val tokenDataStore: TokenDataStore,
    private val socialLocalDataSource: SocialLocalDataSource,
) {
    suspend fun filter(posts: List<FeedPost>): List<FeedPost> {
        // With no stored user or no user id, the input list comes back unchanged: neither filtered
        // nor sorted.
        val currentUser = tokenDataStore.getCurrentUser().first() ?: return posts
        val currentUserId = currentUser.id ?: return posts
        if (BuildConfig.USE_MOCK_API) {
            socialLocalDataSource.ensureFriendsSeeded(currentUserId)
        }
        val relationUserIds = socialLocalDataSource.observeFriends(currentUserId)
            .first()
            .map { it.id }
        // Including the user's own id keeps their posts alongside friends' posts.
        val allowedUserIds = setOf(currentUserId) + relationUserIds

        return posts
            .filter { post -> post.userId in allowedUserIds }
            .sortedByDescending { it.createdAt }
    }
}

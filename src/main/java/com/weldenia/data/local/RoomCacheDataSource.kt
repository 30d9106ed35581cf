/*
 * Converts domain models and network DTOs into Room entities and passes them to one DAO per cached
 * table. It also maps comment entities back to domain objects for reads. List writes map each item
 * field by field and make a single DAO insert call, so one call stores a whole batch. The widget,
 * sync metadata and stats rows go through upsert instead. Sync timestamps are keyed by a type
 * string the caller chooses, and clearing a session empties only some of the tables.
 */
package com.weldenia.data.local

import com.weldenia.core.database.dao.AppStatsCacheDao
import com.weldenia.core.database.dao.CommentDao
import com.weldenia.core.database.dao.ImageCacheDao
import com.weldenia.core.database.dao.NotificationCacheDao
import com.weldenia.core.database.dao.SubscriptionDao
import com.weldenia.core.database.dao.SyncMetadataDao
import com.weldenia.core.database.dao.UserCacheDao
import com.weldenia.core.database.dao.WidgetCacheDao
import com.weldenia.core.database.entity.AppStatsCacheEntity
import com.weldenia.core.database.entity.CommentEntity
import com.weldenia.core.database.entity.NotificationCacheEntity
import com.weldenia.core.database.entity.SubscriptionEntity
import com.weldenia.core.database.entity.SyncMetadataEntity
import com.weldenia.core.database.entity.UserCacheEntity
import com.weldenia.core.database.entity.WidgetCacheEntity
import com.weldenia.data.remote.dto.NotificationDto
import com.weldenia.data.remote.dto.StatsDto
import com.weldenia.data.remote.dto.SubscriptionDto
import com.weldenia.data.remote.dto.UserDto
import com.weldenia.domain.model.Comment
import com.weldenia.domain.model.User

import kotlinx.coroutines.flow.map

/**
 * Central hub for all Room cache operations.
 */
class RoomCacheDataSource(
    private val userCacheDao: UserCacheDao,
    private val commentDao: CommentDao,
    private val widgetCacheDao: WidgetCacheDao,
    private val syncMetadataDao: SyncMetadataDao,
    private val subscriptionDao: SubscriptionDao,
    private val notificationCacheDao: NotificationCacheDao,
    private val appStatsCacheDao: AppStatsCacheDao,
    private val imageCacheDao: ImageCacheDao
) {

    // ─── User Cache ───────────────────────────────────────────────────────────

    suspend fun cacheUsers(entities: List<User>) {
        // Copies the domain User field for field. An empty list still reaches the DAO, as an
        // insert of nothing.
        userCacheDao.insertUsers(
            entities.map { user ->
                UserCacheEntity(
                    id = user.id,
                    username = user.username,
                    email = user.email,
                    avatarUrl = user.avatarUrl,
                    bio = user.bio,
                    postsCount = user.postsCount,
                    followersCount = user.followersCount,
                    followingCount = user.followingCount
                )
            }
        )
    }

    /**
     * Uses the same mapping as cacheUsers but starts from the network shape, so callers can store
     * API results without first converting them to domain models.
     */
    suspend fun cacheUsersFromDto(users: List<UserDto>) {
        userCacheDao.insertUsers(
            users.map {
                UserCacheEntity(
                    id = it.id,
                    username = it.username,
                    email = it.email,
                    avatarUrl = it.avatarUrl,
                    bio = it.bio,
                    postsCount = it.postsCount,
                    followersCount = it.followersCount,
                    followingCount = it.followingCount
                )
            }
        )
    }

    // ─── Comment Cache ────────────────────────────────────────────────────────

    suspend fun cacheComments(entities: List<Comment>) {
        // Comments are stored flat with the username copied in, so reading them back needs no
        // lookup in the user table.
        commentDao.insertComments(
            entities.map {
                CommentEntity(
                    id = it.id,
                    postId = it.postId,
                    userId = it.userId,
                    username = it.username,
                    text = it.text,
                    createdAt = it.createdAt
                )
            }
        ) }

    suspend fun getComments(postId: String): List<Comment> {
        return commentDao.getComments(postId).map { RoomCacheDataSourceKt.toDomain(it) }
    }

    fun observeComments(postId: String) = commentDao.observeComments(postId)
        .map { entities ->
            entities.map { RoomCacheDataSourceKt.toDomain(it) }
        }

    // ─── Widget Cache ─────────────────────────────────────────────────────────

    suspend fun getWidgetCache(): WidgetCacheEntity? = widgetCacheDao.getWidget()

    /**
     * Passes the DAO flow through unchanged, so observers receive raw entities rather than a
     * domain type.
     */
    fun observeWidgetCache() = widgetCacheDao.observeWidget()

    suspend fun upsertWidgetCache(entity: WidgetCacheEntity) {
        // Upsert lets the same call create the widget row the first time and overwrite it on later
        // calls.
        widgetCacheDao.upsert(entity)
    }

    // ─── Sync Metadata ────────────────────────────────────────────────────────

    suspend fun getLastSyncAt(syncType: String): Long =
        syncMetadataDao.get(syncType)?.lastSyncAt ?: 0L

    /**
     * Writes the row that getLastSyncAt reads. Until a type has been written, readers get 0L for
     * it, so the type counts as never synced. The count defaults to 0 when the caller has none to
     * record.
     */
    suspend fun setLastSyncAt(syncType: String, timestamp: Long, count: Int = 0) {
        // The arguments are positional, so they must stay in the order the entity's constructor
        // declares them: type, then timestamp, then count.
        syncMetadataDao.upsert(SyncMetadataEntity(syncType, timestamp, count))
    }

    // ─── Subscription Cache ───────────────────────────────────────────────────

    suspend fun cacheSubscriptions(entities: List<SubscriptionDto>) {
        subscriptionDao.insertAll(
            entities.map {
                // Keeps only the follower and following ids, the row id and the creation time from
                // each DTO.
                SubscriptionEntity(
                    id = it.id,
                    followerId = it.followerId,
                    followingId = it.followingId,
                    createdAt = it.createdAt
                )
            }
        )
    }

    // ─── Notification Cache ───────────────────────────────────────────────────

    suspend fun cacheNotifications(entities: List<NotificationDto>) {
        notificationCacheDao.insertAll(
            entities.map {
                // The read flag is copied as the DTO carries it when the notification is cached.
                NotificationCacheEntity(
                    id = it.id,
                    userId = it.userId,
                    title = it.title,
                    message = it.message,
                    type = it.type,
                    isRead = it.isRead,
                    createdAt = it.createdAt
                )
            }
        )
    }

    // ─── App Stats Cache ──────────────────────────────────────────────────────

    suspend fun cacheStats(stats: StatsDto?) {
        // A null stats payload returns early and writes nothing, so any stats cached earlier stay
        // in place.
        stats ?: return
        // updatedAt comes from the device clock at the moment of writing, not from the DTO.
        appStatsCacheDao.upsert(
            AppStatsCacheEntity(
                totalPosts = stats.totalPosts,
                totalLikes = stats.totalLikes,
                totalComments = stats.totalComments,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    // ─── Session Clear ────────────────────────────────────────────────────────

    suspend fun clearSessionCache() {
        // Only subscriptions, notifications and image records are wiped here. Cached users,
        // comments, the widget, sync metadata and stats are kept. The three clears run as separate
        // DAO calls, in this order.
        subscriptionDao.clearAll()
        notificationCacheDao.clearAll()
        imageCacheDao.clearAll()
    }
}

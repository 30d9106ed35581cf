/*
 * Room DAO for the feed_posts table. It reads the whole feed newest first, either as a Flow or as
 * a one-shot list, and fetches one post. It also bulk-inserts posts, replacing any with the same
 * primary key, patches like and comment counts in place, and empties the table.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.FeedPostEntity
import kotlinx.coroutines.flow.Flow

/**
 * The suspend functions run on Room's executor. observeFeed is not a suspend function and returns
 * at once.
 */
@Dao
interface FeedDao {
    @Query("SELECT * FROM feed_posts ORDER BY createdAt DESC")
    fun observeFeed(): Flow<List<FeedPostEntity>>

    @Query("SELECT * FROM feed_posts ORDER BY createdAt DESC")
    suspend fun getFeed(): List<FeedPostEntity>

    @Query("SELECT * FROM feed_posts WHERE id = :postId LIMIT 1")
    suspend fun getPost(postId: String): FeedPostEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPosts(posts: List<FeedPostEntity>)

    /**
     * Writes the like flag and the count in one statement; a postId with no row changes nothing.
     */
    @Query("UPDATE feed_posts SET isLiked = :isLiked, likeCount = :likeCount WHERE id = :postId")
    suspend fun updateLike(postId: String, isLiked: Boolean, likeCount: Int)

    @Query("UPDATE feed_posts SET commentCount = :count WHERE id = :postId")
    suspend fun updateCommentCount(postId: String, count: Int)

    @Query("DELETE FROM feed_posts")
    suspend fun clearFeed()
}

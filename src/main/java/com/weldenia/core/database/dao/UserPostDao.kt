/*
 * Per-user post cache: bulk insert with replacement, clear one user's posts, and watch one user's
 * posts newest first.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.UserPostEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserPostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPosts(posts: List<UserPostEntity>)

    /**
     * Rows of other users stay; clearing then inserting replaces one user's list.
     */
    @Query("DELETE FROM user_posts WHERE userId = :userId")
    suspend fun clearUserPosts(userId: String)

    @Query("SELECT * FROM user_posts WHERE userId = :userId ORDER BY createdAt DESC")
    fun observeUserPosts(userId: String): Flow<List<UserPostEntity>>
}

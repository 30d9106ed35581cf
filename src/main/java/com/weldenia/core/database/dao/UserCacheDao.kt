/*
 * Caches user profiles: inserts or replaces them, reads one by id, and streams all users sorted by
 * username.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.UserCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<UserCacheEntity>)

    /**
     * Null when no cached user has that id.
     */
    @Query("SELECT * FROM user_cache WHERE id = :id LIMIT 1")
    suspend fun getUser(id: String): UserCacheEntity?

    @Query("SELECT * FROM user_cache ORDER BY username ASC")
    fun observeUsers(): Flow<List<UserCacheEntity>>
}

/*
 * Stores cached notifications: insertAll adds or replaces them, observeAll streams the whole table
 * newest first, clearAll empties it.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.NotificationCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<NotificationCacheEntity>)

    /**
     * Room emits a new list each time the table changes.
     */
    @Query("SELECT * FROM notification_cache ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<NotificationCacheEntity>>

    @Query("DELETE FROM notification_cache")
    suspend fun clearAll()
}

/*
 * Keeps one cached statistics row, written by upsert and read by get.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.AppStatsCacheEntity

@Dao
interface AppStatsCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(stats: AppStatsCacheEntity)

    /**
     * Only the row with id 'global' is read; null until one is stored.
     */
    @Query("SELECT * FROM app_stats_cache WHERE id = 'global' LIMIT 1")
    suspend fun get(): AppStatsCacheEntity?
}

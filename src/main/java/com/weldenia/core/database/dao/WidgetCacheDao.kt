/*
 * Reads and writes rows of widget_cache, where the id defaults to "primary". getWidget reads the
 * row once. observeWidget emits the row again after each change to the table. upsert replaces any
 * existing row that has the same id.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.WidgetCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WidgetCacheDao {
    @Query("SELECT * FROM widget_cache WHERE id = :id LIMIT 1")
    suspend fun getWidget(id: String = "primary"): WidgetCacheEntity?

    @Query("SELECT * FROM widget_cache WHERE id = :id LIMIT 1")
    fun observeWidget(id: String = "primary"): Flow<WidgetCacheEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: WidgetCacheEntity)
}

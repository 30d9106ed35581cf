/*
 * Maps Telegram file ids to cached image entries: look one up, insert or replace by primary key,
 * delete one, or delete all.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.ImageCacheEntity

@Dao
interface ImageCacheDao {
    /**
     * Completes with null when no entry has that file id.
     */
    @Query("SELECT * FROM image_cache WHERE telegramFileId = :fileId LIMIT 1")
    suspend fun getByFileId(fileId: String): ImageCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entry: ImageCacheEntity)

    /**
     * Deletes only the table row; nothing here touches the file at its localPath.
     */
    @Query("DELETE FROM image_cache WHERE telegramFileId = :fileId")
    suspend fun delete(fileId: String)

    @Query("DELETE FROM image_cache")
    suspend fun clearAll()
}

/*
 * Saves and reads sync metadata rows, one per key.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.SyncMetadataEntity

@Dao
interface SyncMetadataDao {
    /**
     * A row with an existing key is replaced, so each save overwrites the previous values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(metadata: SyncMetadataEntity)

    @Query("SELECT * FROM sync_metadata WHERE key = :key LIMIT 1")
    suspend fun get(key: String): SyncMetadataEntity?
}

package com.weldenia.data.storage

import com.weldenia.core.database.entity.WidgetCacheEntity
import com.weldenia.data.local.RoomCacheDataSource
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * Reads cached widget image file path from Room DB.
 */
class WidgetRoomCacheReader(
    private val roomCacheDataSource: RoomCacheDataSource
) {
    /**
     * Get the cached widget bitmap file path, or null.
     */
    suspend fun getCachedBitmapPath(): String? {
        val cache = roomCacheDataSource.getWidgetCache() ?: return null
        val path = cache.imageLocalPath
        // Null for a blank path or for a file that no longer exists.
        return if (!path.isBlank() && File(path).exists()) cache.imageLocalPath else null
    }

    /**
     * Blocking version of getCachedBitmapPath.
     */
    fun getCachedBitmapPathBlocking(): String? {
        // runBlocking blocks the calling thread until the Room read finishes; this is for callers
        // that cannot suspend.
        return runBlocking { getCachedBitmapPath() }
    }

    /**
     * Get the full cached widget entity.
     */
    suspend fun getCachedWidget(): WidgetCacheEntity? {
        return roomCacheDataSource.getWidgetCache()
    }
}

package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local file of a downloaded image, one per Telegram file id.
 */
@Entity(tableName = "image_cache")
data class ImageCacheEntity(
    @PrimaryKey val telegramFileId: String,
    val localPath: String,
    val remoteUrl: String?,
    val cachedAt: Long = System.currentTimeMillis()
)

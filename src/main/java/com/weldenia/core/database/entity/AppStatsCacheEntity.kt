package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ilova statistikasi keshi.
 */
@Entity(tableName = "app_stats_cache")
data class AppStatsCacheEntity(
    @PrimaryKey val id: String = "global",
    val totalPosts: Int = 0,
    val totalLikes: Int = 0,
    val totalComments: Int = 0,
    val updatedAt: Long = System.currentTimeMillis()
)

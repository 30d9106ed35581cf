package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached user profile with its counts; cachedAt is set when the object is built.
 */
@Entity(tableName = "user_cache")
data class UserCacheEntity(
    @PrimaryKey val id: String,
    val username: String,
    val email: String,
    val avatarUrl: String,
    val bio: String,
    val postsCount: Int,
    val followersCount: Int,
    val followingCount: Int,
    val cachedAt: Long = System.currentTimeMillis()
)

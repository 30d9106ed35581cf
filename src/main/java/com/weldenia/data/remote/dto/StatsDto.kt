package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each count falls back to 0 when not supplied.
 */
data class StatsDto(
    @JsonName("total_posts") val totalPosts: Int = 0,
    @JsonName("total_likes") val totalLikes: Int = 0,
    @JsonName("total_comments") val totalComments: Int = 0,
)

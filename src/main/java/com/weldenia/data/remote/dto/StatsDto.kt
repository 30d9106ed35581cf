/*
 * Holds total post, like and comment counts read from snake_case JSON keys, each defaulting to
 * zero.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StatsDto(
    @SerializedName("total_posts") val totalPosts: Int = 0,
    @SerializedName("total_likes") val totalLikes: Int = 0,
    @SerializedName("total_comments") val totalComments: Int = 0,
)

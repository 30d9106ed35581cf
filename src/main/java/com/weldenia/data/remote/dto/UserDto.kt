/*
 * User profile as sent by the server: id, username, email and avatarUrl must be given, while bio
 * defaults to empty and the three counts to zero.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UserDto(
    val id: String,
    val username: String,
    val email: String,
    @SerializedName("avatar_url") val avatarUrl: String,
    val bio: String = "",
    @SerializedName("posts_count") val postsCount: Int = 0,
    @SerializedName("followers_count") val followersCount: Int = 0,
    @SerializedName("following_count") val followingCount: Int = 0,
)

/*
 * Converts between network DTOs, database entities and domain models for users, feed posts,
 * comments, user posts and auth sessions. Most functions copy fields one to one. The feed post
 * mappings from DTOs and entities also replace a missing update time with the creation time.
 */
package com.weldenia.data.mapper

import com.weldenia.core.database.entity.FeedPostEntity
import com.weldenia.core.database.entity.UserPostEntity
import com.weldenia.data.remote.dto.AuthResponseDto
import com.weldenia.data.remote.dto.CommentDto
import com.weldenia.data.remote.dto.FeedPostDto
import com.weldenia.data.remote.dto.UserDto
import com.weldenia.domain.model.AuthSession
import com.weldenia.domain.model.Comment
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost

fun UserDto.toDomain() = User(
    id = id,
    username = username,
    email = email,
    avatarUrl = avatarUrl,
    bio = bio,
    postsCount = postsCount,
    followersCount = followersCount,
    followingCount = followingCount
)

fun FeedPostDto.toDomain() = FeedPost(
    id = id,
    userId = userId,
    username = username,
    userAvatarUrl = userAvatarUrl,
    imageUrl = imageUrl,
    caption = caption,
    likeCount = likeCount,
    commentCount = commentCount,
    isLiked = isLiked,
    createdAt = createdAt,
    telegramFileId = telegramFileId,
    updatedAt = updatedAt ?: createdAt,
    status = status
)

fun FeedPostDto.toEntity() = FeedPostEntity(
    id = id,
    userId = userId,
    username = username,
    userAvatarUrl = userAvatarUrl,
    imageUrl = imageUrl,
    telegramFileId = telegramFileId,
    caption = caption,
    likeCount = likeCount,
    commentCount = commentCount,
    isLiked = isLiked,
    createdAt = createdAt,
    updatedAt = updatedAt ?: createdAt,
    status = status
)

/**
 * Copies updatedAt as is, with no fallback, so the stored value is whatever the domain post holds.
 */
fun FeedPost.toEntity() = FeedPostEntity(
    id = id,
    userId = userId,
    username = username,
    userAvatarUrl = userAvatarUrl,
    imageUrl = imageUrl,
    telegramFileId = telegramFileId,
    caption = caption,
    likeCount = likeCount,
    commentCount = commentCount,
    isLiked = isLiked,
    createdAt = createdAt,
    updatedAt = updatedAt,
    status = status
)

fun FeedPostEntity.toDomain() = FeedPost(
    id = id,
    userId = userId,
    username = username,
    userAvatarUrl = userAvatarUrl,
    imageUrl = imageUrl,
    caption = caption,
    likeCount = likeCount,
    commentCount = commentCount,
    isLiked = isLiked,
    createdAt = createdAt,
    telegramFileId = telegramFileId,
    updatedAt = if (updatedAt > 0L) updatedAt else createdAt,
    status = status
)

fun CommentDto.toDomain() = Comment(
    id = id,
    postId = postId,
    userId = userId,
    username = username,
    text = text,
    createdAt = createdAt
)

fun UserPostEntity.toDomain() = UserPost(
    id = id,
    userId = userId,
    imageUrl = imageUrl,
    caption = caption,
    likeCount = likeCount,
    createdAt = createdAt,
    telegramFileId = telegramFileId
)

/**
 * Keeps only the fields a user post row holds, dropping author name, avatar, comment count, like
 * state, updatedAt and status.
 */
fun FeedPost.toUserPostEntity() = UserPostEntity(
    id = id,
    userId = userId,
    imageUrl = imageUrl,
    telegramFileId = telegramFileId,
    caption = caption,
    likeCount = likeCount,
    createdAt = createdAt
)

fun AuthResponseDto.toDomain() = AuthSession(
    token = token,
    user = user.toDomain(),
    isNewUser = isNewUser
)

package com.weldenia.domain.model

/**
 * Stored as JSON, so the field names are the stored keys. refId is the id of the post or user the
 * notification is about, when there is one.
 */
data class AppNotification(
    val id: String,
    val title: String,
    val message: String,
    val createdAt: Long,
    val type: String,
    val refId: String? = null,
    val isRead: Boolean = false
)

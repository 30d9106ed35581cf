/*
 * Immutable voice log record tagged with a VoiceDirection; filePath is nullable.
 */
package com.weldenia.domain.model

data class VoiceLogEntry(
    val id: String,
    val direction: VoiceDirection,
    val friendName: String,
    val filePath: String?,
    val durationMs: Long,
    val timestamp: Long
)

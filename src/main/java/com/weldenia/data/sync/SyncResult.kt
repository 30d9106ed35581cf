/*
 * Holds a sync outcome: how many posts were synced, and when.
 */
package com.weldenia.data.sync

data class SyncResult(
    val postsSynced: Int,
    val syncedAt: Long,
)

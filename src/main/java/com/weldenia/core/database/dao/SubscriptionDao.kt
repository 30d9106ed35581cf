/*
 * Cached follow relations: bulk insert with replacement, wipe the table, and list one follower's
 * relations.
 */
package com.weldenia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldenia.core.database.entity.SubscriptionEntity

@Dao
interface SubscriptionDao {
    /**
     * REPLACE also applies to the unique followerId/followingId index, so a repeated pair
     * overwrites the old row even under a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SubscriptionEntity>)

    @Query("DELETE FROM subscriptions")
    suspend fun clearAll()

    /**
     * Returns the rows whose followerId equals the given id.
     */
    @Query("SELECT * FROM subscriptions WHERE followerId = :followerId")
    suspend fun getFollowing(followerId: String): List<SubscriptionEntity>
}

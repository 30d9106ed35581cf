/*
 * Upgrades the Room database from schema version 1 to 2 in a single migration. It first adds
 * columns to feed_posts and user_posts, then creates the cache tables for users, comments, the
 * widget, images, sync bookkeeping, subscriptions, notifications and app statistics. Each CREATE
 * uses IF NOT EXISTS, so a table that already exists is kept unchanged. Room checks the resulting
 * schema against the entity classes after migrate returns, so the column names, types and
 * nullability here must match those classes exactly.
 */
package com.weldenia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WeldeniaMigrations {
    /**
     * Covers only the step from version 1 to version 2, so a database at any other version needs
     * its own migration.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new column is nullable, so existing rows get NULL, which matches the entity's
            // default of null.
            db.execSQL("ALTER TABLE feed_posts ADD COLUMN telegramFileId TEXT")
            // SQLite requires a default when ALTER TABLE adds a NOT NULL column. Existing rows get
            // 0, the same value as the FeedPostEntity default for updatedAt.
            db.execSQL("ALTER TABLE feed_posts ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0")
            // Existing rows become 'active', which matches the entity's default status.
            db.execSQL("ALTER TABLE feed_posts ADD COLUMN status TEXT NOT NULL DEFAULT 'active'")
            db.execSQL("ALTER TABLE user_posts ADD COLUMN telegramFileId TEXT")

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS user_cache (
                    id TEXT NOT NULL PRIMARY KEY,
                    username TEXT NOT NULL,
                    email TEXT NOT NULL,
                    avatarUrl TEXT NOT NULL,
                    bio TEXT NOT NULL,
                    postsCount INTEGER NOT NULL,
                    followersCount INTEGER NOT NULL,
                    followingCount INTEGER NOT NULL,
                    cachedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS comments (
                    id TEXT NOT NULL PRIMARY KEY,
                    postId TEXT NOT NULL,
                    userId TEXT NOT NULL,
                    username TEXT NOT NULL,
                    text TEXT NOT NULL,
                    createdAt INTEGER NOT NULL,
                    cachedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )
            // The name follows Room's index_<table>_<column> pattern, so it matches the index that
            // CommentEntity declares. A different name would fail Room's schema check.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_comments_postId ON comments(postId)")

            // showHeart and isLiked are INTEGER columns because SQLite has no boolean type.
            // telegramFileId, friendId and reactionEmoji are the only nullable columns.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS widget_cache (
                    id TEXT NOT NULL PRIMARY KEY,
                    postId TEXT NOT NULL,
                    authorId TEXT NOT NULL,
                    telegramFileId TEXT,
                    imageLocalPath TEXT NOT NULL,
                    imageUrl TEXT NOT NULL,
                    caption TEXT NOT NULL,
                    friendName TEXT NOT NULL,
                    friendId TEXT,
                    showHeart INTEGER NOT NULL,
                    isLiked INTEGER NOT NULL,
                    reactionEmoji TEXT,
                    updatedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )

            // Keyed by telegramFileId, so each file id has at most one cached local path.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS image_cache (
                    telegramFileId TEXT NOT NULL PRIMARY KEY,
                    localPath TEXT NOT NULL,
                    remoteUrl TEXT,
                    cachedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )

            // One row per key, holding the time of the last sync and the last page fetched.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS sync_metadata (
                    key TEXT NOT NULL PRIMARY KEY,
                    lastSyncAt INTEGER NOT NULL,
                    lastPage INTEGER NOT NULL
                )
                """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS subscriptions (
                    id TEXT NOT NULL PRIMARY KEY,
                    followerId TEXT NOT NULL,
                    followingId TEXT NOT NULL,
                    createdAt INTEGER NOT NULL,
                    cachedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )
            // This unique index stops a plain insert from adding the same follower and following
            // pair twice, even though each row has its own id.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_subscriptions_followerId_followingId ON subscriptions(followerId, followingId)")

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS notification_cache (
                    id TEXT NOT NULL PRIMARY KEY,
                    userId TEXT NOT NULL,
                    title TEXT NOT NULL,
                    message TEXT NOT NULL,
                    type TEXT NOT NULL,
                    isRead INTEGER NOT NULL,
                    createdAt INTEGER NOT NULL,
                    cachedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS app_stats_cache (
                    id TEXT NOT NULL PRIMARY KEY,
                    totalPosts INTEGER NOT NULL,
                    totalLikes INTEGER NOT NULL,
                    totalComments INTEGER NOT NULL,
                    updatedAt INTEGER NOT NULL
                )
                """.trimIndent()
            )
        }
    }
}

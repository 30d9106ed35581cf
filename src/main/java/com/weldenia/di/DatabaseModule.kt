/*
 * Builds the Room database stored as weldenia_database and exposes each DAO through a one-line
 * accessor that only delegates to the database instance passed in, so the DAOs all work on that
 * same database.
 */
package com.weldenia.di

import android.content.Context
import androidx.room.Room
import com.weldenia.core.database.WeldeniaDatabase
import com.weldenia.core.database.WeldeniaMigrations
import com.weldenia.core.database.dao.AppStatsCacheDao
import com.weldenia.core.database.dao.CommentDao
import com.weldenia.core.database.dao.FeedDao
import com.weldenia.core.database.dao.ImageCacheDao
import com.weldenia.core.database.dao.NotificationCacheDao
import com.weldenia.core.database.dao.SubscriptionDao
import com.weldenia.core.database.dao.SyncMetadataDao
import com.weldenia.core.database.dao.UserCacheDao
import com.weldenia.core.database.dao.UserPostDao
import com.weldenia.core.database.dao.WidgetCacheDao

/**
 * Room database and its DAOs. The generated DatabaseModule_*Factory classes call these; the
 * component keeps one database and asks for a DAO each time.
 */
object DatabaseModule {
    /**
     * Only MIGRATION_1_2 is registered and no destructive fallback is set, so if Room finds no
     * migration path from the stored version to the current schema it throws on open instead of
     * clearing the data.
     */
    fun provideDatabase(context: Context): WeldeniaDatabase =
        Room.databaseBuilder(context, WeldeniaDatabase::class.java, "weldenia_database")
            .addMigrations(WeldeniaMigrations.MIGRATION_1_2)
            .build()

    /**
     * These providers add no logic: each returns the DAO that Room's generated implementation
     * creates on the database passed in.
     */
    fun provideAppStatsCacheDao(db: WeldeniaDatabase): AppStatsCacheDao = db.appStatsCacheDao()

    fun provideCommentDao(db: WeldeniaDatabase): CommentDao = db.commentDao()

    fun provideFeedDao(db: WeldeniaDatabase): FeedDao = db.feedDao()

    fun provideImageCacheDao(db: WeldeniaDatabase): ImageCacheDao = db.imageCacheDao()

    fun provideNotificationCacheDao(db: WeldeniaDatabase): NotificationCacheDao = db.notificationCacheDao()

    fun provideSubscriptionDao(db: WeldeniaDatabase): SubscriptionDao = db.subscriptionDao()

    fun provideSyncMetadataDao(db: WeldeniaDatabase): SyncMetadataDao = db.syncMetadataDao()

    fun provideUserCacheDao(db: WeldeniaDatabase): UserCacheDao = db.userCacheDao()

    fun provideUserPostDao(db: WeldeniaDatabase): UserPostDao = db.userPostDao()

    fun provideWidgetCacheDao(db: WeldeniaDatabase): WidgetCacheDao = db.widgetCacheDao()
}

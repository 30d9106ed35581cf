/*
 * Abstract Room database that exposes ten DAO accessors; Room generates the subclass implementing
 * them, and callers get each DAO from the built database instance.
 */
package com.weldenia.core.database;

import androidx.room.RoomDatabase;

import com.weldenia.core.database.dao.AppStatsCacheDao;
import com.weldenia.core.database.dao.CommentDao;
import com.weldenia.core.database.dao.FeedDao;
import com.weldenia.core.database.dao.ImageCacheDao;
import com.weldenia.core.database.dao.NotificationCacheDao;
import com.weldenia.core.database.dao.SubscriptionDao;
import com.weldenia.core.database.dao.SyncMetadataDao;
import com.weldenia.core.database.dao.UserCacheDao;
import com.weldenia.core.database.dao.UserPostDao;
import com.weldenia.core.database.dao.WidgetCacheDao;

public abstract class WeldeniaDatabase extends RoomDatabase {
    /**
     * Always 0, marking the class as stable for Compose.
     */
    public static final int $stable = 0;

    /**
     * Each accessor here is abstract and returns the DAO that Room's generated code supplies for
     * this database.
     */
    public abstract AppStatsCacheDao appStatsCacheDao();

    public abstract CommentDao commentDao();

    public abstract FeedDao feedDao();

    public abstract ImageCacheDao imageCacheDao();

    public abstract NotificationCacheDao notificationCacheDao();

    public abstract SubscriptionDao subscriptionDao();

    public abstract SyncMetadataDao syncMetadataDao();

    public abstract UserCacheDao userCacheDao();

    public abstract UserPostDao userPostDao();

    public abstract WidgetCacheDao widgetCacheDao();
}

package com.weldenia.data.local;

import com.weldenia.core.database.dao.AppStatsCacheDao;
import com.weldenia.core.database.dao.CommentDao;
import com.weldenia.core.database.dao.ImageCacheDao;
import com.weldenia.core.database.dao.NotificationCacheDao;
import com.weldenia.core.database.dao.SubscriptionDao;
import com.weldenia.core.database.dao.SyncMetadataDao;
import com.weldenia.core.database.dao.UserCacheDao;
import com.weldenia.core.database.dao.WidgetCacheDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a RoomCacheDataSource from eight DAO dependencies: user, comment,
 * widget, sync metadata, subscription, notification, app stats and image cache. create and the
 * constructor only store the eight providers. Each get() resolves all of them and forwards the
 * results to newInstance, which calls the data source constructor. The stored providers are the
 * only state the factory keeps between calls.
 */
public final class RoomCacheDataSource_Factory implements Factory<RoomCacheDataSource> {
  /**
   * One final Provider per DAO, each assigned once in the constructor, so a factory instance
   * always resolves the same eight sources.
   */
  private final Provider<UserCacheDao> userCacheDaoProvider;

  private final Provider<CommentDao> commentDaoProvider;

  private final Provider<WidgetCacheDao> widgetCacheDaoProvider;

  private final Provider<SyncMetadataDao> syncMetadataDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<NotificationCacheDao> notificationCacheDaoProvider;

  private final Provider<AppStatsCacheDao> appStatsCacheDaoProvider;

  private final Provider<ImageCacheDao> imageCacheDaoProvider;

  public RoomCacheDataSource_Factory(Provider<UserCacheDao> userCacheDaoProvider,
      Provider<CommentDao> commentDaoProvider, Provider<WidgetCacheDao> widgetCacheDaoProvider,
      Provider<SyncMetadataDao> syncMetadataDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<NotificationCacheDao> notificationCacheDaoProvider,
      Provider<AppStatsCacheDao> appStatsCacheDaoProvider,
      Provider<ImageCacheDao> imageCacheDaoProvider) {
    this.userCacheDaoProvider = userCacheDaoProvider;
    this.commentDaoProvider = commentDaoProvider;
    this.widgetCacheDaoProvider = widgetCacheDaoProvider;
    this.syncMetadataDaoProvider = syncMetadataDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.notificationCacheDaoProvider = notificationCacheDaoProvider;
    this.appStatsCacheDaoProvider = appStatsCacheDaoProvider;
    this.imageCacheDaoProvider = imageCacheDaoProvider;
  }

  @Override
  public RoomCacheDataSource get() {
    // Every provider is resolved on each call, left to right, and the arguments must keep the
    // constructor's parameter order; a new DAO dependency needs a field, a constructor and create
    // parameter, and an entry here.
    return newInstance(userCacheDaoProvider.get(), commentDaoProvider.get(), widgetCacheDaoProvider.get(), syncMetadataDaoProvider.get(), subscriptionDaoProvider.get(), notificationCacheDaoProvider.get(), appStatsCacheDaoProvider.get(), imageCacheDaoProvider.get());
  }

  public static RoomCacheDataSource_Factory create(
      Provider<UserCacheDao> userCacheDaoProvider, Provider<CommentDao> commentDaoProvider,
      Provider<WidgetCacheDao> widgetCacheDaoProvider,
      Provider<SyncMetadataDao> syncMetadataDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<NotificationCacheDao> notificationCacheDaoProvider,
      Provider<AppStatsCacheDao> appStatsCacheDaoProvider,
      Provider<ImageCacheDao> imageCacheDaoProvider) {
    // create takes the providers in the same order as newInstance takes the DAOs, so both entry
    // points line up with the data source constructor.
    return new RoomCacheDataSource_Factory(userCacheDaoProvider, commentDaoProvider, widgetCacheDaoProvider, syncMetadataDaoProvider, subscriptionDaoProvider, notificationCacheDaoProvider, appStatsCacheDaoProvider, imageCacheDaoProvider);
  }

  /**
   * Builds the data source straight from DAOs that are already resolved; get() also ends up here.
   */
  public static RoomCacheDataSource newInstance(UserCacheDao userCacheDao,
      CommentDao commentDao, WidgetCacheDao widgetCacheDao, SyncMetadataDao syncMetadataDao,
      SubscriptionDao subscriptionDao, NotificationCacheDao notificationCacheDao,
      AppStatsCacheDao appStatsCacheDao, ImageCacheDao imageCacheDao) {
    return new RoomCacheDataSource(userCacheDao, commentDao, widgetCacheDao, syncMetadataDao, subscriptionDao, notificationCacheDao, appStatsCacheDao, imageCacheDao);
  }
}

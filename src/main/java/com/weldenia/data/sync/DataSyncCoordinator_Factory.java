/*
 * Assembles a DataSyncCoordinator from eight dependencies, covering the API client, local feed and
 * room cache data, image resolution, widget caching and config, push notifications and audience
 * filtering. Each dependency sits behind its own provider field, set once in the constructor. A
 * call to get() resolves all eight in declaration order, casts each to its concrete type and
 * passes them positionally to newInstance, which calls the coordinator constructor. Nothing is
 * cached between calls, so every get() produces a new coordinator.
 */
package com.weldenia.data.sync;

import com.weldenia.data.feed.FeedAudienceFilter;
import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.notifications.NotificationPushDispatcher;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.PostImageResolver;
import com.weldenia.data.storage.WidgetRoomCacheManager;
import com.weldenia.widget.WidgetConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSyncCoordinator_Factory implements Factory {
  /**
   * Provider fields are raw-typed, so the type each one yields is fixed only by the casts in
   * get().
   */
  private final Provider apiProvider;

  private final Provider feedLocalDataSourceProvider;

  private final Provider roomCacheDataSourceProvider;

  private final Provider postImageResolverProvider;

  private final Provider widgetRoomCacheManagerProvider;

  private final Provider widgetConfigStoreProvider;

  private final Provider notificationPushDispatcherProvider;

  private final Provider feedAudienceFilterProvider;

  /**
   * All eight parameters share the type Provider, so the compiler cannot catch two swapped arguments. A
   * swap surfaces only as a ClassCastException on the first get().
   */
  public DataSyncCoordinator_Factory(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider postImageResolverProvider,
      Provider widgetRoomCacheManagerProvider,
      Provider widgetConfigStoreProvider,
      Provider notificationPushDispatcherProvider,
      Provider feedAudienceFilterProvider) {
    this.apiProvider = apiProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.postImageResolverProvider = postImageResolverProvider;
    this.widgetRoomCacheManagerProvider = widgetRoomCacheManagerProvider;
    this.widgetConfigStoreProvider = widgetConfigStoreProvider;
    this.notificationPushDispatcherProvider = notificationPushDispatcherProvider;
    this.feedAudienceFilterProvider = feedAudienceFilterProvider;
  }

  @Override
  public DataSyncCoordinator get() {
    // Dependencies are resolved left to right in one expression. If the fifth provider throws, the
    // first four values have already been fetched and are dropped without building a coordinator.
    return newInstance((WeldeniaApi) apiProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (RoomCacheDataSource) roomCacheDataSourceProvider.get(), (PostImageResolver) postImageResolverProvider.get(), (WidgetRoomCacheManager) widgetRoomCacheManagerProvider.get(), (WidgetConfigStore) widgetConfigStoreProvider.get(), (NotificationPushDispatcher) notificationPushDispatcherProvider.get(), (FeedAudienceFilter) feedAudienceFilterProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and adds nothing else, letting callers build
   * the factory without naming the constructor.
   */
  public static DataSyncCoordinator_Factory create(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider postImageResolverProvider,
      Provider widgetRoomCacheManagerProvider,
      Provider widgetConfigStoreProvider,
      Provider notificationPushDispatcherProvider,
      Provider feedAudienceFilterProvider) {
    return new DataSyncCoordinator_Factory(apiProvider, feedLocalDataSourceProvider, roomCacheDataSourceProvider, postImageResolverProvider, widgetRoomCacheManagerProvider, widgetConfigStoreProvider, notificationPushDispatcherProvider, feedAudienceFilterProvider);
  }

  /**
   * Parameter order here must match both get() and the DataSyncCoordinator constructor. Because
   * these parameters are typed, a reordering here is caught at compile time, unlike in create.
   */
  public static DataSyncCoordinator newInstance(WeldeniaApi api,
      FeedLocalDataSource feedLocalDataSource, RoomCacheDataSource roomCacheDataSource,
      PostImageResolver postImageResolver, WidgetRoomCacheManager widgetRoomCacheManager,
      WidgetConfigStore widgetConfigStore, NotificationPushDispatcher notificationPushDispatcher,
      FeedAudienceFilter feedAudienceFilter) {
    return new DataSyncCoordinator(api, feedLocalDataSource, roomCacheDataSource, postImageResolver, widgetRoomCacheManager, widgetConfigStore, notificationPushDispatcher, feedAudienceFilter);
  }
}

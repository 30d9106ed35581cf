/*
 * Builds WidgetRoomCacheManager objects from a RoomCacheDataSource and an ImageCacheManager. It
 * reads both from stored providers on every get() and passes them, in that order, to newInstance.
 * The static create only forwards to the constructor, and newInstance builds directly from
 * resolved values without any provider.
 */
package com.weldenia.data.storage;

import com.weldenia.data.local.RoomCacheDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetRoomCacheManager_Factory implements Factory {
  private final Provider roomCacheDataSourceProvider;

  private final Provider imageCacheManagerProvider;

  public WidgetRoomCacheManager_Factory(
      Provider roomCacheDataSourceProvider,
      Provider imageCacheManagerProvider) {
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.imageCacheManagerProvider = imageCacheManagerProvider;
  }

  @Override
  public WidgetRoomCacheManager get() {
    // Every call yields a fresh WidgetRoomCacheManager, even if both providers hand back the same
    // dependency objects.
    return newInstance((RoomCacheDataSource) roomCacheDataSourceProvider.get(),
        (ImageCacheManager) imageCacheManagerProvider.get());
  }

  public static WidgetRoomCacheManager_Factory create(
      Provider roomCacheDataSourceProvider,
      Provider imageCacheManagerProvider) {
    // Both parameters share the type Provider, so swapping them still compiles and only fails as a
    // ClassCastException inside get().
    return new WidgetRoomCacheManager_Factory(roomCacheDataSourceProvider, imageCacheManagerProvider);
  }

  public static WidgetRoomCacheManager newInstance(RoomCacheDataSource roomCacheDataSource,
      ImageCacheManager imageCacheManager) {
    return new WidgetRoomCacheManager(roomCacheDataSource, imageCacheManager);
  }
}

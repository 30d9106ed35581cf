package com.weldenia.data.storage;

import com.weldenia.data.local.RoomCacheDataSource;

import m4.d_2;

import n4.a_2;

public final class WidgetRoomCacheManager_Factory implements d_2 {
  private final a_2 roomCacheDataSourceProvider;

  private final a_2 imageCacheManagerProvider;

  public WidgetRoomCacheManager_Factory(
      a_2 roomCacheDataSourceProvider,
      a_2 imageCacheManagerProvider) {
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.imageCacheManagerProvider = imageCacheManagerProvider;
  }

  @Override
  public WidgetRoomCacheManager get() {
    // Whether this ImageCacheManager is the same instance PostImageResolver receives is decided by
    // the provider passed in, not by this factory.
    return newInstance((RoomCacheDataSource) roomCacheDataSourceProvider.get(),
        (ImageCacheManager) imageCacheManagerProvider.get());
  }

  public static WidgetRoomCacheManager_Factory create(
      a_2 roomCacheDataSourceProvider,
      a_2 imageCacheManagerProvider) {
    // Both parameters share the type a_2, so swapping them still compiles and only fails as a
    // ClassCastException inside get().
    return new WidgetRoomCacheManager_Factory(roomCacheDataSourceProvider, imageCacheManagerProvider);
  }

  public static WidgetRoomCacheManager newInstance(RoomCacheDataSource roomCacheDataSource,
      ImageCacheManager imageCacheManager) {
    return new WidgetRoomCacheManager(roomCacheDataSource, imageCacheManager);
  }
}

package com.weldenia.data.storage;

import com.weldenia.data.local.RoomCacheDataSource;

import m4.d_2;

import n4.a_2;

public final class WidgetRoomCacheReader_Factory implements d_2 {
  private final a_2 roomCacheDataSourceProvider;

  public WidgetRoomCacheReader_Factory(
      a_2 roomCacheDataSourceProvider) {
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
  }

  @Override
  public WidgetRoomCacheReader get() {
    // Needs only a RoomCacheDataSource, unlike WidgetRoomCacheManager_Factory. The data source is
    // fetched anew on each get().
    return newInstance((RoomCacheDataSource) roomCacheDataSourceProvider.get());
  }

  public static WidgetRoomCacheReader_Factory create(
      a_2 roomCacheDataSourceProvider) {
    return new WidgetRoomCacheReader_Factory(roomCacheDataSourceProvider);
  }

  public static WidgetRoomCacheReader newInstance(RoomCacheDataSource roomCacheDataSource) {
    return new WidgetRoomCacheReader(roomCacheDataSource);
  }
}

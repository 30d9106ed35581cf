/*
 * Produces WidgetRoomCacheReader instances from one provider of RoomCacheDataSource, which is
 * resolved anew on each get() and handed to newInstance.
 */
package com.weldenia.data.storage;

import com.weldenia.data.local.RoomCacheDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetRoomCacheReader_Factory implements Factory {
  private final Provider roomCacheDataSourceProvider;

  public WidgetRoomCacheReader_Factory(
      Provider roomCacheDataSourceProvider) {
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
  }

  @Override
  public WidgetRoomCacheReader get() {
    return newInstance((RoomCacheDataSource) roomCacheDataSourceProvider.get());
  }

  public static WidgetRoomCacheReader_Factory create(
      Provider roomCacheDataSourceProvider) {
    return new WidgetRoomCacheReader_Factory(roomCacheDataSourceProvider);
  }

  /**
   * Skips provider lookup entirely: the given data source goes straight to the constructor, so a
   * caller holding the value needs no factory instance.
   */
  public static WidgetRoomCacheReader newInstance(RoomCacheDataSource roomCacheDataSource) {
    return new WidgetRoomCacheReader(roomCacheDataSource);
  }
}

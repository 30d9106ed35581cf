/*
 * Builds UserProfileRepositoryImpl from the token store, an image compressor, the Telegram storage
 * service, an image cache manager, the remote API and the Room cache data source. The providers
 * are saved without being called. get() resolves them in that order, casts each one and forwards
 * them to newInstance, the one place the repository constructor runs. Callers that already hold
 * the six objects can use newInstance directly and skip the providers.
 */
package com.weldenia.data.repository;

import com.weldenia.core.utils.ImageCompressor;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.ImageCacheManager;
import com.weldenia.data.telegram.TelegramStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepositoryImpl_Factory implements Factory {
  private final Provider tokenDataStoreProvider;

  private final Provider imageCompressorProvider;

  private final Provider telegramStorageServiceProvider;

  private final Provider imageCacheManagerProvider;

  private final Provider apiProvider;

  private final Provider roomCacheDataSourceProvider;

  /**
   * The token store comes first and the API fifth, an order the constructor, create() and
   * newInstance share; raw Provider parameters let a misordered call compile and fail only as a
   * ClassCastException in get().
   */
  public UserProfileRepositoryImpl_Factory(Provider tokenDataStoreProvider,
      Provider imageCompressorProvider,
      Provider telegramStorageServiceProvider,
      Provider imageCacheManagerProvider, Provider apiProvider,
      Provider roomCacheDataSourceProvider) {
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
    this.imageCacheManagerProvider = imageCacheManagerProvider;
    this.apiProvider = apiProvider;
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // Each call builds a new repository; if the image compressor provider throws, for example, the
    // remaining four providers are never asked.
    return newInstance((TokenDataStore) tokenDataStoreProvider.get(), (ImageCompressor) imageCompressorProvider.get(), (TelegramStorageService) telegramStorageServiceProvider.get(), (ImageCacheManager) imageCacheManagerProvider.get(), (WeldeniaApi) apiProvider.get(), (RoomCacheDataSource) roomCacheDataSourceProvider.get());
  }

  public static UserProfileRepositoryImpl_Factory create(
      Provider tokenDataStoreProvider,
      Provider imageCompressorProvider,
      Provider telegramStorageServiceProvider,
      Provider imageCacheManagerProvider, Provider apiProvider,
      Provider roomCacheDataSourceProvider) {
    return new UserProfileRepositoryImpl_Factory(tokenDataStoreProvider, imageCompressorProvider, telegramStorageServiceProvider, imageCacheManagerProvider, apiProvider, roomCacheDataSourceProvider);
  }

  public static UserProfileRepositoryImpl newInstance(TokenDataStore tokenDataStore,
      ImageCompressor imageCompressor, TelegramStorageService telegramStorageService,
      ImageCacheManager imageCacheManager, WeldeniaApi api,
      RoomCacheDataSource roomCacheDataSource) {
    return new UserProfileRepositoryImpl(tokenDataStore, imageCompressor, telegramStorageService, imageCacheManager, api, roomCacheDataSource);
  }
}

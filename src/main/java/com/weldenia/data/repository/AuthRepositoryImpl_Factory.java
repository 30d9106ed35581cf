/*
 * Assembles AuthRepositoryImpl from eight dependencies: the remote WeldeniaApi and a
 * FakeWeldeniaApi, the token store, the social, feed and Room cache local data sources, the device
 * token registrar and the Telegram storage service. get() turns the factory into a repository by
 * resolving every provider and passing the results to newInstance, the only spot that calls the
 * AuthRepositoryImpl constructor. Both the real and the fake API are requested on every get(), so
 * both providers must be able to supply a value.
 */
package com.weldenia.data.repository;

import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.notifications.DeviceTokenRegistrar;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.remote.fake.FakeWeldeniaApi;
import com.weldenia.data.telegram.TelegramStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Eight dependency sources, all typed Provider, are stored unresolved. Nothing is fetched or checked
 * until get().
 */
public final class AuthRepositoryImpl_Factory implements Factory {
  /**
   * The real API; fakeApiProvider below is resolved alongside it on every get(), never instead of
   * it.
   */
  private final Provider apiProvider;

  private final Provider fakeApiProvider;

  private final Provider tokenDataStoreProvider;

  private final Provider socialLocalDataSourceProvider;

  private final Provider feedLocalDataSourceProvider;

  private final Provider roomCacheDataSourceProvider;

  private final Provider deviceTokenRegistrarProvider;

  private final Provider telegramStorageServiceProvider;

  /**
   * Parameter order is the contract with create() and newInstance: because all parameters are raw
   * Provider, two swapped arguments still compile here and fail only as a ClassCastException in
   * get().
   */
  public AuthRepositoryImpl_Factory(Provider apiProvider,
      Provider fakeApiProvider, Provider tokenDataStoreProvider,
      Provider socialLocalDataSourceProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider deviceTokenRegistrarProvider,
      Provider telegramStorageServiceProvider) {
    this.apiProvider = apiProvider;
    this.fakeApiProvider = fakeApiProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.deviceTokenRegistrarProvider = deviceTokenRegistrarProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Resolution follows argument order from api to telegramStorageService; if an earlier provider
    // throws, the later ones are not called and no repository is built.
    return newInstance((WeldeniaApi) apiProvider.get(), (FakeWeldeniaApi) fakeApiProvider.get(), (TokenDataStore) tokenDataStoreProvider.get(), (SocialLocalDataSource) socialLocalDataSourceProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (RoomCacheDataSource) roomCacheDataSourceProvider.get(), (DeviceTokenRegistrar) deviceTokenRegistrarProvider.get(), (TelegramStorageService) telegramStorageServiceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider apiProvider,
      Provider fakeApiProvider, Provider tokenDataStoreProvider,
      Provider socialLocalDataSourceProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider deviceTokenRegistrarProvider,
      Provider telegramStorageServiceProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider, fakeApiProvider, tokenDataStoreProvider, socialLocalDataSourceProvider, feedLocalDataSourceProvider, roomCacheDataSourceProvider, deviceTokenRegistrarProvider, telegramStorageServiceProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build a repository without providers; each
   * call creates a new instance.
   */
  public static AuthRepositoryImpl newInstance(WeldeniaApi api, FakeWeldeniaApi fakeApi,
      TokenDataStore tokenDataStore, SocialLocalDataSource socialLocalDataSource,
      FeedLocalDataSource feedLocalDataSource, RoomCacheDataSource roomCacheDataSource,
      DeviceTokenRegistrar deviceTokenRegistrar, TelegramStorageService telegramStorageService) {
    return new AuthRepositoryImpl(api, fakeApi, tokenDataStore, socialLocalDataSource, feedLocalDataSource, roomCacheDataSource, deviceTokenRegistrar, telegramStorageService);
  }
}

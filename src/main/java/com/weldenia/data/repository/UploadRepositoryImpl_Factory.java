package com.weldenia.data.repository;

import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.WidgetRoomCacheManager;
import com.weldenia.data.telegram.TelegramStorageService;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;

import m4.d_2;

import n4.a_2;

/**
 * Depends on GetInviteCodeUseCase from the domain layer alongside the data-layer sources. All six
 * are held unresolved until get().
 */
public final class UploadRepositoryImpl_Factory implements d_2 {
  private final a_2 apiProvider;

  private final a_2 feedLocalDataSourceProvider;

  private final a_2 telegramStorageServiceProvider;

  private final a_2 widgetRoomCacheManagerProvider;

  private final a_2 tokenDataStoreProvider;

  private final a_2 getInviteCodeUseCaseProvider;

  /**
   * Order must stay aligned with create() and newInstance. With six parameters of the same type, a
   * swapped pair compiles and only fails when get() casts.
   */
  public UploadRepositoryImpl_Factory(a_2 apiProvider,
      a_2 feedLocalDataSourceProvider,
      a_2 telegramStorageServiceProvider,
      a_2 widgetRoomCacheManagerProvider,
      a_2 tokenDataStoreProvider,
      a_2 getInviteCodeUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
    this.widgetRoomCacheManagerProvider = widgetRoomCacheManagerProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
  }

  @Override
  public UploadRepositoryImpl get() {
    // Each call resolves all six sources left to right and returns a new UploadRepositoryImpl. A
    // null field throws NullPointerException at this point.
    return newInstance((WeldeniaApi) apiProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (TelegramStorageService) telegramStorageServiceProvider.get(), (WidgetRoomCacheManager) widgetRoomCacheManagerProvider.get(), (TokenDataStore) tokenDataStoreProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get());
  }

  public static UploadRepositoryImpl_Factory create(a_2 apiProvider,
      a_2 feedLocalDataSourceProvider,
      a_2 telegramStorageServiceProvider,
      a_2 widgetRoomCacheManagerProvider,
      a_2 tokenDataStoreProvider,
      a_2 getInviteCodeUseCaseProvider) {
    return new UploadRepositoryImpl_Factory(apiProvider, feedLocalDataSourceProvider, telegramStorageServiceProvider, widgetRoomCacheManagerProvider, tokenDataStoreProvider, getInviteCodeUseCaseProvider);
  }

  /**
   * Bypasses the sources entirely.
   */
  public static UploadRepositoryImpl newInstance(WeldeniaApi api,
      FeedLocalDataSource feedLocalDataSource, TelegramStorageService telegramStorageService,
      WidgetRoomCacheManager widgetRoomCacheManager, TokenDataStore tokenDataStore,
      GetInviteCodeUseCase getInviteCodeUseCase) {
    return new UploadRepositoryImpl(api, feedLocalDataSource, telegramStorageService, widgetRoomCacheManager, tokenDataStore, getInviteCodeUseCase);
  }
}

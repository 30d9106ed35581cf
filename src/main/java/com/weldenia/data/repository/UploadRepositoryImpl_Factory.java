/*
 * Produces UploadRepositoryImpl objects from six dependencies: the remote API, the feed local data
 * source, the Telegram storage service, a widget room cache manager, the token store and a
 * GetInviteCodeUseCase. The factory keeps only providers. get() resolves all six in that order,
 * casts them and calls newInstance, which constructs the repository. One dependency is a use case
 * from the domain layer, and it too is resolved only when get() runs, so building the factory
 * never constructs it.
 */
package com.weldenia.data.repository;

import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.WidgetRoomCacheManager;
import com.weldenia.data.telegram.TelegramStorageService;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepositoryImpl_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider feedLocalDataSourceProvider;

  private final Provider telegramStorageServiceProvider;

  private final Provider widgetRoomCacheManagerProvider;

  private final Provider tokenDataStoreProvider;

  private final Provider getInviteCodeUseCaseProvider;

  /**
   * These are six raw Provider parameters, so each one's position, not its type, decides which
   * dependency it becomes; keep this order in step with create() and newInstance.
   */
  public UploadRepositoryImpl_Factory(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider telegramStorageServiceProvider,
      Provider widgetRoomCacheManagerProvider,
      Provider tokenDataStoreProvider,
      Provider getInviteCodeUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
    this.widgetRoomCacheManagerProvider = widgetRoomCacheManagerProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
  }

  @Override
  public UploadRepositoryImpl get() {
    // A provider that throws stops the sequence, and the later providers are not called; otherwise
    // a new repository is returned each time.
    return newInstance((WeldeniaApi) apiProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (TelegramStorageService) telegramStorageServiceProvider.get(), (WidgetRoomCacheManager) widgetRoomCacheManagerProvider.get(), (TokenDataStore) tokenDataStoreProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get());
  }

  public static UploadRepositoryImpl_Factory create(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider telegramStorageServiceProvider,
      Provider widgetRoomCacheManagerProvider,
      Provider tokenDataStoreProvider,
      Provider getInviteCodeUseCaseProvider) {
    return new UploadRepositoryImpl_Factory(apiProvider, feedLocalDataSourceProvider, telegramStorageServiceProvider, widgetRoomCacheManagerProvider, tokenDataStoreProvider, getInviteCodeUseCaseProvider);
  }

  public static UploadRepositoryImpl newInstance(WeldeniaApi api,
      FeedLocalDataSource feedLocalDataSource, TelegramStorageService telegramStorageService,
      WidgetRoomCacheManager widgetRoomCacheManager, TokenDataStore tokenDataStore,
      GetInviteCodeUseCase getInviteCodeUseCase) {
    return new UploadRepositoryImpl(api, feedLocalDataSource, telegramStorageService, widgetRoomCacheManager, tokenDataStore, getInviteCodeUseCase);
  }
}

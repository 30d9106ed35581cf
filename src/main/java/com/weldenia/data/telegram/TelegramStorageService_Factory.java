/*
 * Builds TelegramStorageService for Dagger from three providers: the Telegram Bot API client, an
 * OkHttpClient and the image cache DAO. create() wires the providers once. Each get() then pulls a
 * value from every provider and passes them to newInstance in constructor order.
 */
package com.weldenia.data.telegram;

import com.weldenia.core.database.dao.ImageCacheDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TelegramStorageService_Factory implements Factory<TelegramStorageService> {
  private final Provider<TelegramBotApi> telegramBotApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ImageCacheDao> imageCacheDaoProvider;

  public TelegramStorageService_Factory(Provider<TelegramBotApi> telegramBotApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ImageCacheDao> imageCacheDaoProvider) {
    this.telegramBotApiProvider = telegramBotApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.imageCacheDaoProvider = imageCacheDaoProvider;
  }

  @Override
  public TelegramStorageService get() {
    // This factory caches nothing, so whether the service and its dependencies are shared depends
    // on how the providers are scoped. The argument order must match the TelegramStorageService
    // constructor.
    return newInstance(telegramBotApiProvider.get(), okHttpClientProvider.get(), imageCacheDaoProvider.get());
  }

  public static TelegramStorageService_Factory create(
      Provider<TelegramBotApi> telegramBotApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ImageCacheDao> imageCacheDaoProvider) {
    return new TelegramStorageService_Factory(telegramBotApiProvider, okHttpClientProvider, imageCacheDaoProvider);
  }

  public static TelegramStorageService newInstance(TelegramBotApi telegramBotApi,
      OkHttpClient okHttpClient, ImageCacheDao imageCacheDao) {
    return new TelegramStorageService(telegramBotApi, okHttpClient, imageCacheDao);
  }
}

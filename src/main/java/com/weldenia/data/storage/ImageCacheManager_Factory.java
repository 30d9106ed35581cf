/*
 * Creates ImageCacheManager objects from an ImageCacheDao and a TelegramStorageService. Each is
 * fetched from its own provider when get() is called and passed on through newInstance. The static
 * create mirrors the constructor for callers that hold only providers.
 */
package com.weldenia.data.storage;

import com.weldenia.core.database.dao.ImageCacheDao;
import com.weldenia.data.telegram.TelegramStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCacheManager_Factory implements Factory {
  private final Provider imageCacheDaoProvider;

  private final Provider telegramStorageServiceProvider;

  public ImageCacheManager_Factory(Provider imageCacheDaoProvider,
      Provider telegramStorageServiceProvider) {
    this.imageCacheDaoProvider = imageCacheDaoProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
  }

  @Override
  public ImageCacheManager get() {
    // The DAO provider is called before the storage-service provider, so a DAO provider that
    // throws stops construction before the second provider is read.
    return newInstance((ImageCacheDao) imageCacheDaoProvider.get(),
        (TelegramStorageService) telegramStorageServiceProvider.get());
  }

  public static ImageCacheManager_Factory create(Provider imageCacheDaoProvider,
      Provider telegramStorageServiceProvider) {
    return new ImageCacheManager_Factory(imageCacheDaoProvider, telegramStorageServiceProvider);
  }

  public static ImageCacheManager newInstance(ImageCacheDao imageCacheDao,
      TelegramStorageService telegramStorageService) {
    return new ImageCacheManager(imageCacheDao, telegramStorageService);
  }
}

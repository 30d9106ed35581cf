package com.weldenia.data.storage;

import com.weldenia.core.database.dao.ImageCacheDao;
import com.weldenia.data.telegram.TelegramStorageService;

import m4.d_2;

import n4.a_2;

public final class ImageCacheManager_Factory implements d_2 {
  private final a_2 imageCacheDaoProvider;

  private final a_2 telegramStorageServiceProvider;

  public ImageCacheManager_Factory(a_2 imageCacheDaoProvider,
      a_2 telegramStorageServiceProvider) {
    this.imageCacheDaoProvider = imageCacheDaoProvider;
    this.telegramStorageServiceProvider = telegramStorageServiceProvider;
  }

  @Override
  public ImageCacheManager get() {
    // Every get() produces a separate ImageCacheManager. Whether the DAO or storage service is
    // shared depends solely on what the two providers return.
    return newInstance((ImageCacheDao) imageCacheDaoProvider.get(),
        (TelegramStorageService) telegramStorageServiceProvider.get());
  }

  public static ImageCacheManager_Factory create(a_2 imageCacheDaoProvider,
      a_2 telegramStorageServiceProvider) {
    // Nothing is cached: each call wraps the given providers in a new factory.
    return new ImageCacheManager_Factory(imageCacheDaoProvider, telegramStorageServiceProvider);
  }

  public static ImageCacheManager newInstance(ImageCacheDao imageCacheDao,
      TelegramStorageService telegramStorageService) {
    return new ImageCacheManager(imageCacheDao, telegramStorageService);
  }
}

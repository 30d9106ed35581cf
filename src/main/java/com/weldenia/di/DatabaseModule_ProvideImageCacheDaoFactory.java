/*
 * Supplies ImageCacheDao by passing the database from dbProvider to DatabaseModule. It is the same
 * DAO type that TelegramStorageService_Factory receives through its own provider.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.ImageCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideImageCacheDaoFactory implements Factory<ImageCacheDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideImageCacheDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageCacheDao get() {
    // The database is resolved before the module runs, so a failure while obtaining it surfaces
    // from this get() call.
    return provideImageCacheDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideImageCacheDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideImageCacheDaoFactory(dbProvider);
  }

  public static ImageCacheDao provideImageCacheDao(WeldeniaDatabase db) {
    ImageCacheDao dao = DatabaseModule.INSTANCE.provideImageCacheDao(db);
    // A null DAO throws NullPointerException here rather than later inside a consumer.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

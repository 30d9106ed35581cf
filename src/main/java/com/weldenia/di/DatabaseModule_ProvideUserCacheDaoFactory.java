/*
 * Supplies UserCacheDao by passing the database from dbProvider to DatabaseModule and returning
 * the DAO it produces.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.UserCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserCacheDaoFactory implements Factory<UserCacheDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideUserCacheDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserCacheDao get() {
    return provideUserCacheDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserCacheDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserCacheDaoFactory(dbProvider);
  }

  /**
   * This method is static, so code that already holds a WeldeniaDatabase can get the DAO without a
   * provider. It applies the same null check as get().
   */
  public static UserCacheDao provideUserCacheDao(WeldeniaDatabase db) {
    UserCacheDao dao = DatabaseModule.INSTANCE.provideUserCacheDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

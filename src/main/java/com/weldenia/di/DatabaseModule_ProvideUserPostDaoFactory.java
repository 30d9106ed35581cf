/*
 * Supplies UserPostDao by handing the database that dbProvider returns to DatabaseModule on every
 * get() call.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.UserPostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserPostDaoFactory implements Factory<UserPostDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  /**
   * Only keeps the provider; no database or DAO is created until get().
   */
  public DatabaseModule_ProvideUserPostDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserPostDao get() {
    return provideUserPostDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserPostDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserPostDaoFactory(dbProvider);
  }

  public static UserPostDao provideUserPostDao(WeldeniaDatabase db) {
    UserPostDao dao = DatabaseModule.INSTANCE.provideUserPostDao(db);
    // A null DAO is rejected here with NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

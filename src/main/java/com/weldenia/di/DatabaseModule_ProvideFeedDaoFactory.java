/*
 * Resolves FeedDao for injection by fetching the database from dbProvider and asking
 * DatabaseModule for the DAO.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.FeedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFeedDaoFactory implements Factory<FeedDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideFeedDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FeedDao get() {
    // Nothing is cached here. Each call goes back to dbProvider and the module, so repeated
    // requests get whatever those return.
    return provideFeedDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFeedDaoFactory create(Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideFeedDaoFactory(dbProvider);
  }

  public static FeedDao provideFeedDao(WeldeniaDatabase db) {
    FeedDao dao = DatabaseModule.INSTANCE.provideFeedDao(db);
    // Null from the module fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

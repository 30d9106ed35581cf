/*
 * Supplies WidgetCacheDao by resolving the database from dbProvider and asking
 * DatabaseModule.INSTANCE for the DAO.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.WidgetCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWidgetCacheDaoFactory implements Factory<WidgetCacheDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideWidgetCacheDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WidgetCacheDao get() {
    // Every call goes through dbProvider and the module again. Any sharing of the DAO comes from
    // those, not from this factory.
    return provideWidgetCacheDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideWidgetCacheDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideWidgetCacheDaoFactory(dbProvider);
  }

  public static WidgetCacheDao provideWidgetCacheDao(WeldeniaDatabase db) {
    WidgetCacheDao dao = DatabaseModule.INSTANCE.provideWidgetCacheDao(db);
    // The module must return a DAO; null throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

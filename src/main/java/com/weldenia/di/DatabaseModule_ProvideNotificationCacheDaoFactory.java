/*
 * Supplies NotificationCacheDao by giving the database from dbProvider to DatabaseModule.INSTANCE
 * and passing back the DAO it returns.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.NotificationCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationCacheDaoFactory implements Factory<NotificationCacheDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideNotificationCacheDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    // Only the provider is stored, so building this factory does not touch the database. That
    // first happens when get() runs.
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationCacheDao get() {
    return provideNotificationCacheDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideNotificationCacheDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideNotificationCacheDaoFactory(dbProvider);
  }

  public static NotificationCacheDao provideNotificationCacheDao(WeldeniaDatabase db) {
    NotificationCacheDao dao = DatabaseModule.INSTANCE.provideNotificationCacheDao(db);
    // A null from the module is turned into a NullPointerException at this point.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Supplies SubscriptionDao by asking DatabaseModule for it with the database that dbProvider
 * yields at the moment get() is called.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.SubscriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideSubscriptionDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionDao get() {
    return provideSubscriptionDao(dbProvider.get());
  }

  /**
   * Each call makes a separate factory around the given provider. The factory holds no other
   * state, so separate instances behave the same.
   */
  public static DatabaseModule_ProvideSubscriptionDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideSubscriptionDaoFactory(dbProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(WeldeniaDatabase db) {
    SubscriptionDao dao = DatabaseModule.INSTANCE.provideSubscriptionDao(db);
    // Stops a null DAO with NullPointerException before it is returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

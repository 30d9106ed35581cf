/*
 * Supplies AppStatsCacheDao by handing the database from dbProvider to DatabaseModule.INSTANCE.
 * get() resolves the database afresh on every call and delegates to the static
 * provideAppStatsCacheDao. That method can also be called directly with a database already in
 * hand.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.AppStatsCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppStatsCacheDaoFactory implements Factory<AppStatsCacheDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideAppStatsCacheDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppStatsCacheDao get() {
    return provideAppStatsCacheDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAppStatsCacheDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideAppStatsCacheDaoFactory(dbProvider);
  }

  public static AppStatsCacheDao provideAppStatsCacheDao(WeldeniaDatabase db) {
    AppStatsCacheDao dao = DatabaseModule.INSTANCE.provideAppStatsCacheDao(db);
    // A null DAO from the module throws NullPointerException here instead of reaching the code
    // that injected it.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Supplies SyncMetadataDao through DatabaseModule, using the database taken from dbProvider on
 * every get() call.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.SyncMetadataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSyncMetadataDaoFactory implements Factory<SyncMetadataDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideSyncMetadataDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncMetadataDao get() {
    // The provider is asked on each call. If it is unscoped, every call may also build the DAO
    // from a different database object.
    return provideSyncMetadataDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSyncMetadataDaoFactory create(
      Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideSyncMetadataDaoFactory(dbProvider);
  }

  public static SyncMetadataDao provideSyncMetadataDao(WeldeniaDatabase db) {
    SyncMetadataDao dao = DatabaseModule.INSTANCE.provideSyncMetadataDao(db);
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

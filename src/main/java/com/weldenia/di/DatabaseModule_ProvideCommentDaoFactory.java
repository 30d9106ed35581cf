/*
 * Hands CommentDao to the dependency graph. The factory holds only the database provider and asks
 * DatabaseModule for the DAO each time get() runs.
 */
package com.weldenia.di;

import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.CommentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCommentDaoFactory implements Factory<CommentDao> {
  private final Provider<WeldeniaDatabase> dbProvider;

  public DatabaseModule_ProvideCommentDaoFactory(Provider<WeldeniaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommentDao get() {
    return provideCommentDao(dbProvider.get());
  }

  /**
   * Does the same as the constructor; the graph uses this static method to wire the provider.
   */
  public static DatabaseModule_ProvideCommentDaoFactory create(Provider<WeldeniaDatabase> dbProvider) {
    return new DatabaseModule_ProvideCommentDaoFactory(dbProvider);
  }

  public static CommentDao provideCommentDao(WeldeniaDatabase db) {
    CommentDao dao = DatabaseModule.INSTANCE.provideCommentDao(db);
    // Rejects a null result from DatabaseModule with NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Dagger factory for UserPostLocalDataSource, whose only dependency is a UserPostDao. The DAO
 * provider is stored once; every get() resolves it and builds the data source through newInstance,
 * which callers holding a DAO can use directly.
 */
package com.weldenia.data.local;

import com.weldenia.core.database.dao.UserPostDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPostLocalDataSource_Factory implements Factory<UserPostLocalDataSource> {
  private final Provider<UserPostDao> userPostDaoProvider;

  public UserPostLocalDataSource_Factory(Provider<UserPostDao> userPostDaoProvider) {
    this.userPostDaoProvider = userPostDaoProvider;
  }

  @Override
  public UserPostLocalDataSource get() {
    return newInstance(userPostDaoProvider.get());
  }

  public static UserPostLocalDataSource_Factory create(Provider<UserPostDao> userPostDaoProvider) {
    return new UserPostLocalDataSource_Factory(userPostDaoProvider);
  }

  public static UserPostLocalDataSource newInstance(UserPostDao userPostDao) {
    return new UserPostLocalDataSource(userPostDao);
  }
}

/*
 * Makes NotificationsRepositoryImpl from a social local data source and the remote API. Both
 * providers are held until get(), which resolves the data source before the API, casts them and
 * calls newInstance to run the constructor; every call returns a new repository.
 */
package com.weldenia.data.repository;

import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepositoryImpl_Factory implements Factory {
  private final Provider socialLocalDataSourceProvider;

  private final Provider apiProvider;

  /**
   * The data source comes first and the API second, in this constructor, create() and newInstance
   * alike.
   */
  public NotificationsRepositoryImpl_Factory(
      Provider socialLocalDataSourceProvider,
      Provider apiProvider) {
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    return newInstance((SocialLocalDataSource) socialLocalDataSourceProvider.get(), (WeldeniaApi) apiProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider socialLocalDataSourceProvider,
      Provider apiProvider) {
    return new NotificationsRepositoryImpl_Factory(socialLocalDataSourceProvider, apiProvider);
  }

  public static NotificationsRepositoryImpl newInstance(
      SocialLocalDataSource socialLocalDataSource, WeldeniaApi api) {
    return new NotificationsRepositoryImpl(socialLocalDataSource, api);
  }
}

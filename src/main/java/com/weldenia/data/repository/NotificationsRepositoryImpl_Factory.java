package com.weldenia.data.repository;

import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.remote.api.WeldeniaApi;

import m4.d_2;

import n4.a_2;

public final class NotificationsRepositoryImpl_Factory implements d_2 {
  private final a_2 socialLocalDataSourceProvider;

  private final a_2 apiProvider;

  /**
   * The local data source comes before api, the reverse of most factories here. create() and
   * newInstance follow the same order.
   */
  public NotificationsRepositoryImpl_Factory(
      a_2 socialLocalDataSourceProvider,
      a_2 apiProvider) {
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Returns a new repository per call, and both sources are queried again each time.
    return newInstance((SocialLocalDataSource) socialLocalDataSourceProvider.get(), (WeldeniaApi) apiProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      a_2 socialLocalDataSourceProvider,
      a_2 apiProvider) {
    return new NotificationsRepositoryImpl_Factory(socialLocalDataSourceProvider, apiProvider);
  }

  public static NotificationsRepositoryImpl newInstance(
      SocialLocalDataSource socialLocalDataSource, WeldeniaApi api) {
    return new NotificationsRepositoryImpl(socialLocalDataSource, api);
  }
}

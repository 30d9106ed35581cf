/*
 * Supplies WidgetsRepositoryImpl instances from three stored providers. Each time get() runs, it
 * resolves a Context, a SocialLocalDataSource and a FriendsRepository from them and passes them to
 * the constructor through newInstance. Fields are set once in the constructor and never
 * reassigned, so one factory can serve many get() calls.
 */
package com.weldenia.data.repository;

import android.content.Context;

import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetsRepositoryImpl_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider socialLocalDataSourceProvider;

  private final Provider friendsRepositoryProvider;

  public WidgetsRepositoryImpl_Factory(Provider contextProvider,
      Provider socialLocalDataSourceProvider,
      Provider friendsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  @Override
  public WidgetsRepositoryImpl get() {
    // Each call builds a new WidgetsRepositoryImpl. Whether its dependencies are shared depends on
    // what the providers return.
    return newInstance((Context) contextProvider.get(),
        (SocialLocalDataSource) socialLocalDataSourceProvider.get(),
        (FriendsRepository) friendsRepositoryProvider.get());
  }

  public static WidgetsRepositoryImpl_Factory create(Provider contextProvider,
      Provider socialLocalDataSourceProvider,
      Provider friendsRepositoryProvider) {
    return new WidgetsRepositoryImpl_Factory(contextProvider, socialLocalDataSourceProvider, friendsRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding values rather than providers
   * skips the provider lookups.
   */
  public static WidgetsRepositoryImpl newInstance(Context context,
      SocialLocalDataSource socialLocalDataSource, FriendsRepository friendsRepository) {
    return new WidgetsRepositoryImpl(context, socialLocalDataSource, friendsRepository);
  }
}

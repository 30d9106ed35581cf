package com.weldenia.data.feed;

import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.local.TokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that assembles a FeedAudienceFilter from two dependencies, a TokenDataStore and a
 * SocialLocalDataSource, each reached through its own Provider. create and the constructor only
 * store the providers; every get() resolves both again and hands the results to newInstance, which
 * calls the filter's constructor.
 */
public final class FeedAudienceFilter_Factory implements Factory<FeedAudienceFilter> {
  private final Provider<TokenDataStore> tokenDataStoreProvider;

  private final Provider<SocialLocalDataSource> socialLocalDataSourceProvider;

  public FeedAudienceFilter_Factory(Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<SocialLocalDataSource> socialLocalDataSourceProvider) {
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
  }

  @Override
  public FeedAudienceFilter get() {
    // The arguments go by position, token store first and social data source second, and that
    // order must match newInstance and the constructor.
    return newInstance(tokenDataStoreProvider.get(), socialLocalDataSourceProvider.get());
  }

  public static FeedAudienceFilter_Factory create(
      Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<SocialLocalDataSource> socialLocalDataSourceProvider) {
    return new FeedAudienceFilter_Factory(tokenDataStoreProvider, socialLocalDataSourceProvider);
  }

  public static FeedAudienceFilter newInstance(TokenDataStore tokenDataStore,
      SocialLocalDataSource socialLocalDataSource) {
    return new FeedAudienceFilter(tokenDataStore, socialLocalDataSource);
  }
}

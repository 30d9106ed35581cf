/*
 * Dagger factory building a FeedLocalDataSource from a FeedDao and a PostImageResolver, each
 * supplied by a Provider. get() resolves both providers on every call and forwards them to
 * newInstance.
 */
package com.weldenia.data.local;

import com.weldenia.core.database.dao.FeedDao;
import com.weldenia.data.storage.PostImageResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedLocalDataSource_Factory implements Factory<FeedLocalDataSource> {
  private final Provider<FeedDao> feedDaoProvider;

  private final Provider<PostImageResolver> postImageResolverProvider;

  public FeedLocalDataSource_Factory(Provider<FeedDao> feedDaoProvider,
      Provider<PostImageResolver> postImageResolverProvider) {
    this.feedDaoProvider = feedDaoProvider;
    this.postImageResolverProvider = postImageResolverProvider;
  }

  @Override
  public FeedLocalDataSource get() {
    // Both providers are asked on each call, so whether the same DAO and resolver come back
    // depends on how they are scoped, not on this factory.
    return newInstance(feedDaoProvider.get(), postImageResolverProvider.get());
  }

  public static FeedLocalDataSource_Factory create(Provider<FeedDao> feedDaoProvider,
      Provider<PostImageResolver> postImageResolverProvider) {
    return new FeedLocalDataSource_Factory(feedDaoProvider, postImageResolverProvider);
  }

  public static FeedLocalDataSource newInstance(FeedDao feedDao,
      PostImageResolver postImageResolver) {
    return new FeedLocalDataSource(feedDao, postImageResolver);
  }
}

/*
 * Provides FeedRepositoryImpl instances combining the remote API, the feed local data source, the
 * Room cache data source, a post image resolver and a feed audience filter. The five providers are
 * stored on construction and left untouched until get(), which resolves them in declaration order,
 * casts each one and delegates to newInstance. newInstance is where the repository constructor is
 * called, so a change to that constructor's parameters must be mirrored in newInstance, get(),
 * create() and this constructor together.
 */
package com.weldenia.data.repository;

import com.weldenia.data.feed.FeedAudienceFilter;
import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.PostImageResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryImpl_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider feedLocalDataSourceProvider;

  private final Provider roomCacheDataSourceProvider;

  private final Provider postImageResolverProvider;

  private final Provider feedAudienceFilterProvider;

  /**
   * The order matches create() and newInstance; because all parameters are raw Provider, a
   * mismatch is caught only by the casts in get().
   */
  public FeedRepositoryImpl_Factory(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider postImageResolverProvider,
      Provider feedAudienceFilterProvider) {
    this.apiProvider = apiProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.postImageResolverProvider = postImageResolverProvider;
    this.feedAudienceFilterProvider = feedAudienceFilterProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Each call yields a new FeedRepositoryImpl.
    return newInstance((WeldeniaApi) apiProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (RoomCacheDataSource) roomCacheDataSourceProvider.get(), (PostImageResolver) postImageResolverProvider.get(), (FeedAudienceFilter) feedAudienceFilterProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(Provider apiProvider,
      Provider feedLocalDataSourceProvider,
      Provider roomCacheDataSourceProvider,
      Provider postImageResolverProvider,
      Provider feedAudienceFilterProvider) {
    return new FeedRepositoryImpl_Factory(apiProvider, feedLocalDataSourceProvider, roomCacheDataSourceProvider, postImageResolverProvider, feedAudienceFilterProvider);
  }

  public static FeedRepositoryImpl newInstance(WeldeniaApi api, FeedLocalDataSource feedLocalDataSource,
      RoomCacheDataSource roomCacheDataSource, PostImageResolver postImageResolver,
      FeedAudienceFilter feedAudienceFilter) {
    return new FeedRepositoryImpl(api, feedLocalDataSource, roomCacheDataSource, postImageResolver, feedAudienceFilter);
  }
}

package com.weldenia.data.repository;

import com.weldenia.data.feed.FeedAudienceFilter;
import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.PostImageResolver;

import m4.d_2;

import n4.a_2;

public final class FeedRepositoryImpl_Factory implements d_2 {
  private final a_2 apiProvider;

  private final a_2 feedLocalDataSourceProvider;

  private final a_2 roomCacheDataSourceProvider;

  private final a_2 postImageResolverProvider;

  private final a_2 feedAudienceFilterProvider;

  /**
   * All five sources share one type. Their order must line up with newInstance, because a swap
   * compiles and surfaces only as ClassCastException in get().
   */
  public FeedRepositoryImpl_Factory(a_2 apiProvider,
      a_2 feedLocalDataSourceProvider,
      a_2 roomCacheDataSourceProvider,
      a_2 postImageResolverProvider,
      a_2 feedAudienceFilterProvider) {
    this.apiProvider = apiProvider;
    this.feedLocalDataSourceProvider = feedLocalDataSourceProvider;
    this.roomCacheDataSourceProvider = roomCacheDataSourceProvider;
    this.postImageResolverProvider = postImageResolverProvider;
    this.feedAudienceFilterProvider = feedAudienceFilterProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // Resolves api, feedLocalDataSource, roomCacheDataSource, postImageResolver and
    // feedAudienceFilter in that order on every call. Nothing is memoised, so each result is a new
    // repository.
    return newInstance((WeldeniaApi) apiProvider.get(), (FeedLocalDataSource) feedLocalDataSourceProvider.get(), (RoomCacheDataSource) roomCacheDataSourceProvider.get(), (PostImageResolver) postImageResolverProvider.get(), (FeedAudienceFilter) feedAudienceFilterProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(a_2 apiProvider,
      a_2 feedLocalDataSourceProvider,
      a_2 roomCacheDataSourceProvider,
      a_2 postImageResolverProvider,
      a_2 feedAudienceFilterProvider) {
    return new FeedRepositoryImpl_Factory(apiProvider, feedLocalDataSourceProvider, roomCacheDataSourceProvider, postImageResolverProvider, feedAudienceFilterProvider);
  }

  /**
   * Direct construction path that uses no providers.
   */
  public static FeedRepositoryImpl newInstance(WeldeniaApi api, FeedLocalDataSource feedLocalDataSource,
      RoomCacheDataSource roomCacheDataSource, PostImageResolver postImageResolver,
      FeedAudienceFilter feedAudienceFilter) {
    return new FeedRepositoryImpl(api, feedLocalDataSource, roomCacheDataSource, postImageResolver, feedAudienceFilter);
  }
}

/*
 * Builds FeedViewModel instances for Dagger. It holds one Provider per constructor dependency, and
 * each get call pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor. The static create mirrors the constructor so callers can obtain a
 * factory without new. newInstance lets callers that already hold the dependencies skip the
 * providers. The constructor, create, get and newInstance keep the same parameter order, which is
 * what routes each provider to its constructor slot.
 */
package com.weldenia.presentation.feed;

import android.content.Context;

import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase;
import com.weldenia.domain.usecase.feed.AddCommentUseCase;
import com.weldenia.domain.usecase.feed.LikePostUseCase;
import com.weldenia.domain.usecase.feed.LoadMoreFeedUseCase;
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase;
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase;
import com.weldenia.domain.usecase.social.MarkNotificationsReadUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.social.ObserveNotificationsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds no state besides the providers, so concurrent get calls share only those provider objects.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  /**
   * There are ten providers, one per FeedViewModel constructor parameter. Each is set once in the
   * constructor and never reassigned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ObserveFeedUseCase> observeFeedUseCaseProvider;

  private final Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider;

  private final Provider<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider;

  private final Provider<LikePostUseCase> likePostUseCaseProvider;

  private final Provider<AddCommentUseCase> addCommentUseCaseProvider;

  private final Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider;

  private final Provider<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider;

  private final Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Stores the providers as given without calling them, so nothing is resolved until get runs. A
   * null provider therefore surfaces only there, as a NullPointerException.
   */
  public FeedViewModel_Factory(Provider<Context> contextProvider,
      Provider<ObserveFeedUseCase> observeFeedUseCaseProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      Provider<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<AddCommentUseCase> addCommentUseCaseProvider,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      Provider<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider,
      Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.observeFeedUseCaseProvider = observeFeedUseCaseProvider;
    this.refreshFeedUseCaseProvider = refreshFeedUseCaseProvider;
    this.loadMoreFeedUseCaseProvider = loadMoreFeedUseCaseProvider;
    this.likePostUseCaseProvider = likePostUseCaseProvider;
    this.addCommentUseCaseProvider = addCommentUseCaseProvider;
    this.observeNotificationsUseCaseProvider = observeNotificationsUseCaseProvider;
    this.markNotificationsReadUseCaseProvider = markNotificationsReadUseCaseProvider;
    this.observeFriendsUseCaseProvider = observeFriendsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public FeedViewModel get() {
    return newInstance(contextProvider.get(), observeFeedUseCaseProvider.get(), refreshFeedUseCaseProvider.get(), loadMoreFeedUseCaseProvider.get(), likePostUseCaseProvider.get(), addCommentUseCaseProvider.get(), observeNotificationsUseCaseProvider.get(), markNotificationsReadUseCaseProvider.get(), observeFriendsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  /**
   * Behaves like the constructor and returns a new factory on every call rather than caching one.
   */
  public static FeedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ObserveFeedUseCase> observeFeedUseCaseProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      Provider<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<AddCommentUseCase> addCommentUseCaseProvider,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      Provider<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider,
      Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new FeedViewModel_Factory(contextProvider, observeFeedUseCaseProvider, refreshFeedUseCaseProvider, loadMoreFeedUseCaseProvider, likePostUseCaseProvider, addCommentUseCaseProvider, observeNotificationsUseCaseProvider, markNotificationsReadUseCaseProvider, observeFriendsUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies without touching any
   * provider. get goes through here, so both paths construct the view model the same way.
   */
  public static FeedViewModel newInstance(Context context,
      ObserveFeedUseCase observeFeedUseCase, RefreshFeedUseCase refreshFeedUseCase,
      LoadMoreFeedUseCase loadMoreFeedUseCase, LikePostUseCase likePostUseCase,
      AddCommentUseCase addCommentUseCase, ObserveNotificationsUseCase observeNotificationsUseCase,
      MarkNotificationsReadUseCase markNotificationsReadUseCase,
      ObserveFriendsUseCase observeFriendsUseCase, GetCurrentUserUseCase getCurrentUserUseCase) {
    return new FeedViewModel(context, observeFeedUseCase, refreshFeedUseCase, loadMoreFeedUseCase, likePostUseCase, addCommentUseCase, observeNotificationsUseCase, markNotificationsReadUseCase, observeFriendsUseCase, getCurrentUserUseCase);
  }
}

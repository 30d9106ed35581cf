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

import m4.d_2;
import n4.a_2;

/**
 * Builds a FeedViewModel from ten stored sources, one per constructor argument. The field order,
 * get(), create() and newInstance() must all match the FeedViewModel constructor order.
 */
public final class FeedViewModel_Factory implements d_2<FeedViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<ObserveFeedUseCase> observeFeedUseCaseProvider;

  private final a_2<RefreshFeedUseCase> refreshFeedUseCaseProvider;

  private final a_2<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider;

  private final a_2<LikePostUseCase> likePostUseCaseProvider;

  private final a_2<AddCommentUseCase> addCommentUseCaseProvider;

  private final a_2<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider;

  private final a_2<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider;

  private final a_2<ObserveFriendsUseCase> observeFriendsUseCaseProvider;

  private final a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Only stores the sources. No get() is called here, so no dependency is resolved until this
   * factory's get() runs.
   */
  public FeedViewModel_Factory(a_2<Context> contextProvider,
      a_2<ObserveFeedUseCase> observeFeedUseCaseProvider,
      a_2<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      a_2<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider,
      a_2<LikePostUseCase> likePostUseCaseProvider,
      a_2<AddCommentUseCase> addCommentUseCaseProvider,
      a_2<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      a_2<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider,
      a_2<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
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
    // Java evaluates the arguments left to right, so each field's get() is called in declaration
    // order. Nothing is cached here, so every call constructs a new FeedViewModel.
    return newInstance(contextProvider.get(), observeFeedUseCaseProvider.get(), refreshFeedUseCaseProvider.get(), loadMoreFeedUseCaseProvider.get(), likePostUseCaseProvider.get(), addCommentUseCaseProvider.get(), observeNotificationsUseCaseProvider.get(), markNotificationsReadUseCaseProvider.get(), observeFriendsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call.
   */
  public static FeedViewModel_Factory create(a_2<Context> contextProvider,
      a_2<ObserveFeedUseCase> observeFeedUseCaseProvider,
      a_2<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      a_2<LoadMoreFeedUseCase> loadMoreFeedUseCaseProvider,
      a_2<LikePostUseCase> likePostUseCaseProvider,
      a_2<AddCommentUseCase> addCommentUseCaseProvider,
      a_2<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      a_2<MarkNotificationsReadUseCase> markNotificationsReadUseCaseProvider,
      a_2<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new FeedViewModel_Factory(contextProvider, observeFeedUseCaseProvider, refreshFeedUseCaseProvider, loadMoreFeedUseCaseProvider, likePostUseCaseProvider, addCommentUseCaseProvider, observeNotificationsUseCaseProvider, markNotificationsReadUseCaseProvider, observeFriendsUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Builds the view model from values the caller already holds and never touches the stored
   * sources. Its parameter order mirrors get(), so reordering one requires reordering the other.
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

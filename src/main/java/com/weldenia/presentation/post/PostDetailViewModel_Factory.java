/*
 * A Dagger Factory that holds eight Providers and builds a new PostDetailViewModel on each get().
 * get asks every provider for its value, casts each result to the matching dependency type and
 * hands them to newInstance, which calls the constructor. create is a static shortcut to the
 * constructor with the same argument order. newInstance can also be called directly when the
 * dependencies are already resolved. The fields are raw Providers, so types are only checked by
 * the casts in get.
 */
package com.weldenia.presentation.post;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.weldenia.domain.usecase.feed.AddCommentUseCase;
import com.weldenia.domain.usecase.feed.GetCommentsUseCase;
import com.weldenia.domain.usecase.feed.GetLikesUseCase;
import com.weldenia.domain.usecase.feed.GetPostUseCase;
import com.weldenia.domain.usecase.feed.LikePostUseCase;
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailViewModel_Factory implements Factory {
   /**
    * Fields are declared in alphabetical order, which differs from the constructor order.
    */
   private final Provider addCommentUseCaseProvider;
   private final Provider contextProvider;
   private final Provider getCommentsUseCaseProvider;
   private final Provider getLikesUseCaseProvider;
   private final Provider getPostUseCaseProvider;
   private final Provider likePostUseCaseProvider;
   private final Provider observeFeedUseCaseProvider;
   private final Provider savedStateHandleProvider;

   /**
    * The parameter order follows PostDetailViewModel's constructor, not the field order. All eight
    * parameters are Provider, so swapping two compiles and only fails later at the casts in get.
    */
   public PostDetailViewModel_Factory(Provider savedStateHandleProvider, Provider contextProvider, Provider observeFeedUseCaseProvider, Provider likePostUseCaseProvider, Provider addCommentUseCaseProvider, Provider getCommentsUseCaseProvider, Provider getPostUseCaseProvider, Provider getLikesUseCaseProvider) {
      this.savedStateHandleProvider = savedStateHandleProvider;
      this.contextProvider = contextProvider;
      this.observeFeedUseCaseProvider = observeFeedUseCaseProvider;
      this.likePostUseCaseProvider = likePostUseCaseProvider;
      this.addCommentUseCaseProvider = addCommentUseCaseProvider;
      this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
      this.getPostUseCaseProvider = getPostUseCaseProvider;
      this.getLikesUseCaseProvider = getLikesUseCaseProvider;
   }

   /**
    * Forwards its arguments unchanged, so it follows the same ordering rule as the constructor.
    */
   public static PostDetailViewModel_Factory create(Provider savedStateHandleProvider, Provider contextProvider, Provider observeFeedUseCaseProvider, Provider likePostUseCaseProvider, Provider addCommentUseCaseProvider, Provider getCommentsUseCaseProvider, Provider getPostUseCaseProvider, Provider getLikesUseCaseProvider) {
      return new PostDetailViewModel_Factory(savedStateHandleProvider, contextProvider, observeFeedUseCaseProvider, likePostUseCaseProvider, addCommentUseCaseProvider, getCommentsUseCaseProvider, getPostUseCaseProvider, getLikesUseCaseProvider);
   }

   /**
    * Skips the providers entirely. Its arguments are typed, so here a mismatch fails at compile
    * time rather than at a cast.
    */
   public static PostDetailViewModel newInstance(SavedStateHandle savedStateHandle, Context context, ObserveFeedUseCase observeFeedUseCase, LikePostUseCase likePostUseCase, AddCommentUseCase addCommentUseCase, GetCommentsUseCase getCommentsUseCase, GetPostUseCase getPostUseCase, GetLikesUseCase getLikesUseCase) {
      return new PostDetailViewModel(savedStateHandle, context, observeFeedUseCase, likePostUseCase, addCommentUseCase, getCommentsUseCase, getPostUseCase, getLikesUseCase);
   }

   @Override
   public PostDetailViewModel get() {
      // Providers are called left to right in constructor order. If one throws, the later ones are
      // not called and no view model is built. A provider returning the wrong type throws
      // ClassCastException, while a null passes the cast and reaches the constructor.
      return newInstance((SavedStateHandle)this.savedStateHandleProvider.get(), (Context)this.contextProvider.get(), (ObserveFeedUseCase)this.observeFeedUseCaseProvider.get(), (LikePostUseCase)this.likePostUseCaseProvider.get(), (AddCommentUseCase)this.addCommentUseCaseProvider.get(), (GetCommentsUseCase)this.getCommentsUseCaseProvider.get(), (GetPostUseCase)this.getPostUseCaseProvider.get(), (GetLikesUseCase)this.getLikesUseCaseProvider.get());
   }
}

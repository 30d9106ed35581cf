/*
 * Builds AddFriendsViewModel instances for Dagger from nine providers: eight social use cases and
 * an Android Context. create only stores the providers, so nothing is resolved until get runs. get
 * then pulls one value from each provider, casts it and passes them all to newInstance, which
 * calls the constructor directly. Because the providers are raw, a provider yielding the wrong
 * type fails only with a ClassCastException inside get.
 */
package com.weldenia.presentation.friends;

import android.content.Context;

import com.weldenia.domain.usecase.social.AcceptFriendRequestUseCase;
import com.weldenia.domain.usecase.social.AddFriendByCodeUseCase;
import com.weldenia.domain.usecase.social.CancelOutgoingRequestUseCase;
import com.weldenia.domain.usecase.social.ObserveIncomingRequestsUseCase;
import com.weldenia.domain.usecase.social.ObserveOutgoingRequestsUseCase;
import com.weldenia.domain.usecase.social.RefreshFriendRequestsUseCase;
import com.weldenia.domain.usecase.social.RejectFriendRequestUseCase;
import com.weldenia.domain.usecase.social.SendFriendRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every field holds a raw Provider, so the dependency types are checked at the casts in get rather
 * than when the factory is built.
 */
public final class AddFriendsViewModel_Factory implements Factory {
  private final Provider addFriendByCodeUseCaseProvider;

  private final Provider sendFriendRequestUseCaseProvider;

  private final Provider observeIncomingRequestsUseCaseProvider;

  private final Provider observeOutgoingRequestsUseCaseProvider;

  private final Provider refreshFriendRequestsUseCaseProvider;

  private final Provider acceptFriendRequestUseCaseProvider;

  private final Provider rejectFriendRequestUseCaseProvider;

  private final Provider cancelOutgoingRequestUseCaseProvider;

  /**
   * Must yield an android.content.Context; it is the last argument forwarded to the view model.
   */
  private final Provider contextProvider;

  /**
   * Stores each provider as given, without calling it; the parameter order must match the order
   * that create passes them in and that get reads them back.
   */
  public AddFriendsViewModel_Factory(Provider addFriendByCodeUseCaseProvider,
      Provider sendFriendRequestUseCaseProvider,
      Provider observeIncomingRequestsUseCaseProvider,
      Provider observeOutgoingRequestsUseCaseProvider,
      Provider refreshFriendRequestsUseCaseProvider,
      Provider acceptFriendRequestUseCaseProvider,
      Provider rejectFriendRequestUseCaseProvider,
      Provider cancelOutgoingRequestUseCaseProvider,
      Provider contextProvider) {
    this.addFriendByCodeUseCaseProvider = addFriendByCodeUseCaseProvider;
    this.sendFriendRequestUseCaseProvider = sendFriendRequestUseCaseProvider;
    this.observeIncomingRequestsUseCaseProvider = observeIncomingRequestsUseCaseProvider;
    this.observeOutgoingRequestsUseCaseProvider = observeOutgoingRequestsUseCaseProvider;
    this.refreshFriendRequestsUseCaseProvider = refreshFriendRequestsUseCaseProvider;
    this.acceptFriendRequestUseCaseProvider = acceptFriendRequestUseCaseProvider;
    this.rejectFriendRequestUseCaseProvider = rejectFriendRequestUseCaseProvider;
    this.cancelOutgoingRequestUseCaseProvider = cancelOutgoingRequestUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddFriendsViewModel get() {
    // Asks every provider for a value on each call, in constructor-parameter order, so each get
    // yields a new view model. Whether the use cases themselves are shared depends on what the
    // providers return. A provider that throws aborts the build before the constructor runs.
    return newInstance((AddFriendByCodeUseCase) addFriendByCodeUseCaseProvider.get(), (SendFriendRequestUseCase) sendFriendRequestUseCaseProvider.get(), (ObserveIncomingRequestsUseCase) observeIncomingRequestsUseCaseProvider.get(), (ObserveOutgoingRequestsUseCase) observeOutgoingRequestsUseCaseProvider.get(), (RefreshFriendRequestsUseCase) refreshFriendRequestsUseCaseProvider.get(), (AcceptFriendRequestUseCase) acceptFriendRequestUseCaseProvider.get(), (RejectFriendRequestUseCase) rejectFriendRequestUseCaseProvider.get(), (CancelOutgoingRequestUseCase) cancelOutgoingRequestUseCaseProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it performs no lookups, so resolution is
   * deferred until get.
   */
  public static AddFriendsViewModel_Factory create(
      Provider addFriendByCodeUseCaseProvider,
      Provider sendFriendRequestUseCaseProvider,
      Provider observeIncomingRequestsUseCaseProvider,
      Provider observeOutgoingRequestsUseCaseProvider,
      Provider refreshFriendRequestsUseCaseProvider,
      Provider acceptFriendRequestUseCaseProvider,
      Provider rejectFriendRequestUseCaseProvider,
      Provider cancelOutgoingRequestUseCaseProvider,
      Provider contextProvider) {
    return new AddFriendsViewModel_Factory(addFriendByCodeUseCaseProvider, sendFriendRequestUseCaseProvider, observeIncomingRequestsUseCaseProvider, observeOutgoingRequestsUseCaseProvider, refreshFriendRequestsUseCaseProvider, acceptFriendRequestUseCaseProvider, rejectFriendRequestUseCaseProvider, cancelOutgoingRequestUseCaseProvider, contextProvider);
  }

  /**
   * Skips the providers so callers that already hold the dependencies can build the view model
   * directly; the arguments go to the constructor unchanged and in the same order.
   */
  public static AddFriendsViewModel newInstance(AddFriendByCodeUseCase addFriendByCodeUseCase,
      SendFriendRequestUseCase sendFriendRequestUseCase,
      ObserveIncomingRequestsUseCase observeIncomingRequestsUseCase,
      ObserveOutgoingRequestsUseCase observeOutgoingRequestsUseCase,
      RefreshFriendRequestsUseCase refreshFriendRequestsUseCase,
      AcceptFriendRequestUseCase acceptFriendRequestUseCase,
      RejectFriendRequestUseCase rejectFriendRequestUseCase,
      CancelOutgoingRequestUseCase cancelOutgoingRequestUseCase, Context context) {
    return new AddFriendsViewModel(addFriendByCodeUseCase, sendFriendRequestUseCase, observeIncomingRequestsUseCase, observeOutgoingRequestsUseCase, refreshFriendRequestsUseCase, acceptFriendRequestUseCase, rejectFriendRequestUseCase, cancelOutgoingRequestUseCase, context);
  }
}

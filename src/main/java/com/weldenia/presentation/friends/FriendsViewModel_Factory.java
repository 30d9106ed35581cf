package com.weldenia.presentation.friends;

import android.content.Context;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.data.presence.OnlinePresenceManager;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.social.PokeFriendUseCase;
import com.weldenia.domain.usecase.social.RemoveFriendUseCase;

/**
 * Builds FriendsViewModel from seven injected sources. Every get() resolves all seven again and
 * returns a new view model.
 */
public final class FriendsViewModel_Factory implements m4.d_2 {
  private final n4.a_2 observeFriendsUseCaseProvider;

  private final n4.a_2 getInviteCodeUseCaseProvider;

  private final n4.a_2 removeFriendUseCaseProvider;

  private final n4.a_2 pokeFriendUseCaseProvider;

  private final n4.a_2 onlinePresenceManagerProvider;

  private final n4.a_2 platformActionsProvider;

  private final n4.a_2 contextProvider;

  /**
   * The order must match the fields, create() and newInstance. All seven parameters share one
   * type, so a swapped pair compiles and fails only at the casts in get().
   */
  public FriendsViewModel_Factory(n4.a_2 observeFriendsUseCaseProvider,
      n4.a_2 getInviteCodeUseCaseProvider,
      n4.a_2 removeFriendUseCaseProvider,
      n4.a_2 pokeFriendUseCaseProvider,
      n4.a_2 onlinePresenceManagerProvider,
      n4.a_2 platformActionsProvider, n4.a_2 contextProvider) {
    this.observeFriendsUseCaseProvider = observeFriendsUseCaseProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
    this.removeFriendUseCaseProvider = removeFriendUseCaseProvider;
    this.pokeFriendUseCaseProvider = pokeFriendUseCaseProvider;
    this.onlinePresenceManagerProvider = onlinePresenceManagerProvider;
    this.platformActionsProvider = platformActionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FriendsViewModel get() {
    // Each value is cast to its declared type. A source that yields another type throws
    // ClassCastException here, not when the factory is built.
    return newInstance((ObserveFriendsUseCase) observeFriendsUseCaseProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get(), (RemoveFriendUseCase) removeFriendUseCaseProvider.get(), (PokeFriendUseCase) pokeFriendUseCaseProvider.get(), (OnlinePresenceManager) onlinePresenceManagerProvider.get(), (PlatformActions) platformActionsProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same seven sources in the same order.
   */
  public static FriendsViewModel_Factory create(
      n4.a_2 observeFriendsUseCaseProvider,
      n4.a_2 getInviteCodeUseCaseProvider,
      n4.a_2 removeFriendUseCaseProvider,
      n4.a_2 pokeFriendUseCaseProvider,
      n4.a_2 onlinePresenceManagerProvider,
      n4.a_2 platformActionsProvider, n4.a_2 contextProvider) {
    return new FriendsViewModel_Factory(observeFriendsUseCaseProvider, getInviteCodeUseCaseProvider, removeFriendUseCaseProvider, pokeFriendUseCaseProvider, onlinePresenceManagerProvider, platformActionsProvider, contextProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the sources.
   */
  public static FriendsViewModel newInstance(ObserveFriendsUseCase observeFriendsUseCase,
      GetInviteCodeUseCase getInviteCodeUseCase, RemoveFriendUseCase removeFriendUseCase,
      PokeFriendUseCase pokeFriendUseCase, OnlinePresenceManager onlinePresenceManager,
      PlatformActions platformActions, Context context) {
    return new FriendsViewModel(observeFriendsUseCase, getInviteCodeUseCase, removeFriendUseCase, pokeFriendUseCase, onlinePresenceManager, platformActions, context);
  }
}

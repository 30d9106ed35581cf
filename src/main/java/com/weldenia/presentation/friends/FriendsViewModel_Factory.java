/*
 * Builds FriendsViewModel instances for Dagger from seven providers covering friend observation,
 * invite codes, removal, pokes, online presence, platform actions and a Context. create only
 * stores the providers. get resolves all seven on every call, casts each one to its expected type
 * and passes them through newInstance to the constructor.
 */
package com.weldenia.presentation.friends;

import android.content.Context;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.data.presence.OnlinePresenceManager;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.social.PokeFriendUseCase;
import com.weldenia.domain.usecase.social.RemoveFriendUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModel_Factory implements Factory {
  private final Provider observeFriendsUseCaseProvider;

  private final Provider getInviteCodeUseCaseProvider;

  private final Provider removeFriendUseCaseProvider;

  private final Provider pokeFriendUseCaseProvider;

  /**
   * Supplies the OnlinePresenceManager that get forwards as the fifth constructor argument.
   */
  private final Provider onlinePresenceManagerProvider;

  private final Provider platformActionsProvider;

  private final Provider contextProvider;

  /**
   * Keeps the providers unresolved; the argument order here fixes which field each one lands in,
   * and get reads them back in that same order.
   */
  public FriendsViewModel_Factory(Provider observeFriendsUseCaseProvider,
      Provider getInviteCodeUseCaseProvider,
      Provider removeFriendUseCaseProvider,
      Provider pokeFriendUseCaseProvider,
      Provider onlinePresenceManagerProvider,
      Provider platformActionsProvider, Provider contextProvider) {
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
    // Each call resolves every provider again and returns a distinct FriendsViewModel; a provider
    // that throws or returns the wrong type stops the build before the constructor is reached.
    return newInstance((ObserveFriendsUseCase) observeFriendsUseCaseProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get(), (RemoveFriendUseCase) removeFriendUseCaseProvider.get(), (PokeFriendUseCase) pokeFriendUseCaseProvider.get(), (OnlinePresenceManager) onlinePresenceManagerProvider.get(), (PlatformActions) platformActionsProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Static counterpart of the constructor; it does no lookups.
   */
  public static FriendsViewModel_Factory create(
      Provider observeFriendsUseCaseProvider,
      Provider getInviteCodeUseCaseProvider,
      Provider removeFriendUseCaseProvider,
      Provider pokeFriendUseCaseProvider,
      Provider onlinePresenceManagerProvider,
      Provider platformActionsProvider, Provider contextProvider) {
    return new FriendsViewModel_Factory(observeFriendsUseCaseProvider, getInviteCodeUseCaseProvider, removeFriendUseCaseProvider, pokeFriendUseCaseProvider, onlinePresenceManagerProvider, platformActionsProvider, contextProvider);
  }

  /**
   * Lets callers that hold resolved dependencies skip the providers; the arguments are forwarded
   * unchanged.
   */
  public static FriendsViewModel newInstance(ObserveFriendsUseCase observeFriendsUseCase,
      GetInviteCodeUseCase getInviteCodeUseCase, RemoveFriendUseCase removeFriendUseCase,
      PokeFriendUseCase pokeFriendUseCase, OnlinePresenceManager onlinePresenceManager,
      PlatformActions platformActions, Context context) {
    return new FriendsViewModel(observeFriendsUseCase, getInviteCodeUseCase, removeFriendUseCase, pokeFriendUseCase, onlinePresenceManager, platformActions, context);
  }
}

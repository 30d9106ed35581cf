/*
 * Builds ProfileViewModel instances for Dagger. The eleven Providers passed to create() are
 * stored, and each get() call asks every Provider for its value and passes the results to
 * newInstance(), which calls the ProfileViewModel constructor. The constructor, create() and
 * newInstance() all take the same dependencies in the same order: context, the profile, post and
 * current-user use cases, logout and account deletion, invite code, avatar update, the two
 * username use cases, then platform actions.
 */
package com.weldenia.presentation.profile;

import android.content.Context;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.domain.usecase.auth.DeleteAccountUseCase;
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase;
import com.weldenia.domain.usecase.auth.LogoutUseCase;
import com.weldenia.domain.usecase.profile.CheckUsernameAvailabilityUseCase;
import com.weldenia.domain.usecase.profile.GetProfileUseCase;
import com.weldenia.domain.usecase.profile.GetUserPostsUseCase;
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;
import com.weldenia.domain.usecase.social.UpdateAvatarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory {
  /**
   * The Provider fields are raw, so nothing checks the type a Provider yields when it is stored; a
   * mismatch only shows up when get() casts the result.
   */
  private final Provider contextProvider;

  private final Provider getProfileUseCaseProvider;

  private final Provider getUserPostsUseCaseProvider;

  private final Provider getCurrentUserUseCaseProvider;

  private final Provider logoutUseCaseProvider;

  private final Provider deleteAccountUseCaseProvider;

  private final Provider getInviteCodeUseCaseProvider;

  private final Provider updateAvatarUseCaseProvider;

  private final Provider checkUsernameAvailabilityUseCaseProvider;

  private final Provider updateUsernameUseCaseProvider;

  private final Provider platformActionsProvider;

  /**
   * Each call resolves all eleven Providers in field order and builds a new ProfileViewModel;
   * whether the dependencies themselves are shared depends on how each Provider is bound in
   * Dagger.
   */
  @Override
  public ProfileViewModel get() {
    // Each cast must match the Provider stored in that field; a Provider returning another type
    // throws ClassCastException here, at the first get(), not at create().
    return newInstance((Context) contextProvider.get(), (GetProfileUseCase) getProfileUseCaseProvider.get(), (GetUserPostsUseCase) getUserPostsUseCaseProvider.get(), (GetCurrentUserUseCase) getCurrentUserUseCaseProvider.get(), (LogoutUseCase) logoutUseCaseProvider.get(), (DeleteAccountUseCase) deleteAccountUseCaseProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get(), (UpdateAvatarUseCase) updateAvatarUseCaseProvider.get(), (CheckUsernameAvailabilityUseCase) checkUsernameAvailabilityUseCaseProvider.get(), (UpdateUsernameUseCase) updateUsernameUseCaseProvider.get(), (PlatformActions) platformActionsProvider.get());
  }

  /**
   * Only stores the Providers without calling them, so no dependency is resolved until get().
   */
  public ProfileViewModel_Factory(Provider contextProvider,
      Provider getProfileUseCaseProvider, Provider getUserPostsUseCaseProvider,
      Provider getCurrentUserUseCaseProvider, Provider logoutUseCaseProvider,
      Provider deleteAccountUseCaseProvider, Provider getInviteCodeUseCaseProvider,
      Provider updateAvatarUseCaseProvider, Provider checkUsernameAvailabilityUseCaseProvider,
      Provider updateUsernameUseCaseProvider, Provider platformActionsProvider) {
    this.contextProvider = contextProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getUserPostsUseCaseProvider = getUserPostsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
    this.updateAvatarUseCaseProvider = updateAvatarUseCaseProvider;
    this.checkUsernameAvailabilityUseCaseProvider = checkUsernameAvailabilityUseCaseProvider;
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.platformActionsProvider = platformActionsProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory each
   * time, so repeated calls give distinct factories.
   */
  public static ProfileViewModel_Factory create(Provider contextProvider,
      Provider getProfileUseCaseProvider, Provider getUserPostsUseCaseProvider,
      Provider getCurrentUserUseCaseProvider, Provider logoutUseCaseProvider,
      Provider deleteAccountUseCaseProvider, Provider getInviteCodeUseCaseProvider,
      Provider updateAvatarUseCaseProvider, Provider checkUsernameAvailabilityUseCaseProvider,
      Provider updateUsernameUseCaseProvider, Provider platformActionsProvider) {
    return new ProfileViewModel_Factory(contextProvider, getProfileUseCaseProvider, getUserPostsUseCaseProvider, getCurrentUserUseCaseProvider, logoutUseCaseProvider, deleteAccountUseCaseProvider, getInviteCodeUseCaseProvider, updateAvatarUseCaseProvider, checkUsernameAvailabilityUseCaseProvider, updateUsernameUseCaseProvider, platformActionsProvider);
  }

  /**
   * Builds a view model directly from already-resolved dependencies, without any Provider; get()
   * routes through here, so both paths construct the view model the same way.
   */
  public static ProfileViewModel newInstance(Context context, GetProfileUseCase getProfileUseCase,
      GetUserPostsUseCase getUserPostsUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      LogoutUseCase logoutUseCase, DeleteAccountUseCase deleteAccountUseCase,
      GetInviteCodeUseCase getInviteCodeUseCase, UpdateAvatarUseCase updateAvatarUseCase,
      CheckUsernameAvailabilityUseCase checkUsernameAvailabilityUseCase,
      UpdateUsernameUseCase updateUsernameUseCase, PlatformActions platformActions) {
    return new ProfileViewModel(context, getProfileUseCase, getUserPostsUseCase, getCurrentUserUseCase, logoutUseCase, deleteAccountUseCase, getInviteCodeUseCase, updateAvatarUseCase, checkUsernameAvailabilityUseCase, updateUsernameUseCase, platformActions);
  }
}

/*
 * Assembles WelcomeAuthViewModel from five providers: the token data store, a Google sign-in
 * manager, and use cases for Google login, username update and logout. The factory only stores the
 * providers. get() pulls one value from each and passes them to newInstance, which constructs a
 * new view model on every call. create is a static shorthand for the constructor, taking the
 * providers in the same order.
 */
package com.weldenia.presentation.auth;

import com.weldenia.core.auth.GoogleSignInManager;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.domain.usecase.auth.LoginWithGoogleUseCase;
import com.weldenia.domain.usecase.auth.LogoutUseCase;
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeAuthViewModel_Factory implements Factory<WelcomeAuthViewModel> {
  private final Provider<TokenDataStore> tokenDataStoreProvider;

  private final Provider<GoogleSignInManager> googleSignInManagerProvider;

  private final Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider;

  private final Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public WelcomeAuthViewModel_Factory(Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<GoogleSignInManager> googleSignInManagerProvider,
      Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.googleSignInManagerProvider = googleSignInManagerProvider;
    this.loginWithGoogleUseCaseProvider = loginWithGoogleUseCaseProvider;
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public WelcomeAuthViewModel get() {
    // Providers are queried left to right, in constructor-parameter order. If one throws, the ones
    // after it are never asked and no view model is built.
    return newInstance(tokenDataStoreProvider.get(), googleSignInManagerProvider.get(), loginWithGoogleUseCaseProvider.get(), updateUsernameUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static WelcomeAuthViewModel_Factory create(
      Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<GoogleSignInManager> googleSignInManagerProvider,
      Provider<LoginWithGoogleUseCase> loginWithGoogleUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WelcomeAuthViewModel_Factory(tokenDataStoreProvider, googleSignInManagerProvider, loginWithGoogleUseCaseProvider, updateUsernameUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * The parameter order must match WelcomeAuthViewModel's constructor exactly. Several types are
   * distinct, so a swap fails to compile rather than silently misbinding.
   */
  public static WelcomeAuthViewModel newInstance(TokenDataStore tokenDataStore,
      GoogleSignInManager googleSignInManager, LoginWithGoogleUseCase loginWithGoogleUseCase,
      UpdateUsernameUseCase updateUsernameUseCase, LogoutUseCase logoutUseCase) {
    return new WelcomeAuthViewModel(tokenDataStore, googleSignInManager, loginWithGoogleUseCase, updateUsernameUseCase, logoutUseCase);
  }
}

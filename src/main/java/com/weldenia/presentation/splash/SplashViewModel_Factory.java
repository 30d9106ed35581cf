/*
 * Dagger factory that builds a SplashViewModel from a ValidateSessionUseCase supplied by a
 * Provider.
 */
package com.weldenia.presentation.splash;

import com.weldenia.domain.usecase.auth.ValidateSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory {
  private final Provider validateSessionUseCaseProvider;

  public SplashViewModel_Factory(
      Provider validateSessionUseCaseProvider) {
    this.validateSessionUseCaseProvider = validateSessionUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is asked again on every get(), and each call constructs a new SplashViewModel.
    // Because the Provider is raw, a wrongly typed binding fails at this cast.
    return newInstance((ValidateSessionUseCase) validateSessionUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider validateSessionUseCaseProvider) {
    return new SplashViewModel_Factory(validateSessionUseCaseProvider);
  }

  public static SplashViewModel newInstance(ValidateSessionUseCase validateSessionUseCase) {
    return new SplashViewModel(validateSessionUseCase);
  }
}

package com.weldenia.presentation.splash;

import com.weldenia.domain.usecase.auth.ValidateSessionUseCase;

import m4.d_2;

import n4.a_2;

/**
 * Builds a SplashViewModel from one untyped provider. Each get() call fetches the use case again
 * and returns a new view model.
 */
public final class SplashViewModel_Factory implements d_2 {
  private final a_2 validateSessionUseCaseProvider;

  public SplashViewModel_Factory(
      a_2 validateSessionUseCaseProvider) {
    this.validateSessionUseCaseProvider = validateSessionUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance((ValidateSessionUseCase) validateSessionUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      a_2 validateSessionUseCaseProvider) {
    return new SplashViewModel_Factory(validateSessionUseCaseProvider);
  }

  public static SplashViewModel newInstance(ValidateSessionUseCase validateSessionUseCase) {
    return new SplashViewModel(validateSessionUseCase);
  }
}

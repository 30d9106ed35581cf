/*
 * Builds RegisterViewModel objects from three providers: a registration use case, a token data
 * store and a SavedStateHandle. get() queries all three on each call and hands the results to
 * newInstance, which constructs a new view model. create only stores the providers.
 */
package com.weldenia.presentation.auth;

import androidx.lifecycle.SavedStateHandle;

import com.weldenia.data.local.TokenDataStore;
import com.weldenia.domain.usecase.auth.RegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterUseCase> registerUseCaseProvider;

  private final Provider<TokenDataStore> tokenDataStoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RegisterViewModel_Factory(Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order use case,
    // token store, saved state handle. A provider that throws stops the later ones from being
    // called.
    return newInstance(registerUseCaseProvider.get(), tokenDataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<TokenDataStore> tokenDataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RegisterViewModel_Factory(registerUseCaseProvider, tokenDataStoreProvider, savedStateHandleProvider);
  }

  public static RegisterViewModel newInstance(RegisterUseCase registerUseCase,
      TokenDataStore tokenDataStore, SavedStateHandle savedStateHandle) {
    return new RegisterViewModel(registerUseCase, tokenDataStore, savedStateHandle);
  }
}

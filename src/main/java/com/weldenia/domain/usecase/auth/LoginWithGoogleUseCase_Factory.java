/*
 * Dagger factory for LoginWithGoogleUseCase: one AuthRepository provider is held, and each get()
 * resolves it and passes the repository to newInstance, which calls the use case constructor.
 * create is the static way to build the factory; newInstance works without any provider.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithGoogleUseCase_Factory implements Factory<LoginWithGoogleUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public LoginWithGoogleUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static LoginWithGoogleUseCase_Factory create(Provider<AuthRepository> provider) {
        return new LoginWithGoogleUseCase_Factory(provider);
    }

    public static LoginWithGoogleUseCase newInstance(AuthRepository authRepository) {
        return new LoginWithGoogleUseCase(authRepository);
    }

    @Override
    public LoginWithGoogleUseCase get() {
        // Each call constructs a new use case; sharing of the repository is left to the provider.
        return newInstance(this.authRepositoryProvider.get());
    }
}

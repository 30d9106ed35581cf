/*
 * Dagger factory for CheckAutoLoginUseCase: it keeps a provider of AuthRepository, and each get()
 * asks that provider for a repository and passes it to newInstance, which runs the constructor.
 * The static create builds the factory, and newInstance lets callers construct the use case
 * directly.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAutoLoginUseCase_Factory implements Factory<CheckAutoLoginUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public CheckAutoLoginUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static CheckAutoLoginUseCase_Factory create(Provider<AuthRepository> provider) {
        return new CheckAutoLoginUseCase_Factory(provider);
    }

    public static CheckAutoLoginUseCase newInstance(AuthRepository authRepository) {
        return new CheckAutoLoginUseCase(authRepository);
    }

    @Override
    public CheckAutoLoginUseCase get() {
        // A new use case object is made on every call; whether the repository is shared depends on
        // the provider.
        return newInstance(this.authRepositoryProvider.get());
    }
}

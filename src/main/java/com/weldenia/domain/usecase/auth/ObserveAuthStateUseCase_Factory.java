/*
 * Dagger factory for ObserveAuthStateUseCase: the stored AuthRepository provider is queried on
 * each get(), and the repository it returns goes to newInstance, which runs the constructor.
 * create builds the factory from a provider; newInstance is usable with a repository already in
 * hand.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAuthStateUseCase_Factory implements Factory<ObserveAuthStateUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public ObserveAuthStateUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static ObserveAuthStateUseCase_Factory create(Provider<AuthRepository> provider) {
        return new ObserveAuthStateUseCase_Factory(provider);
    }

    public static ObserveAuthStateUseCase newInstance(AuthRepository authRepository) {
        return new ObserveAuthStateUseCase(authRepository);
    }

    @Override
    public ObserveAuthStateUseCase get() {
        // No instance is kept between calls, so each call returns a separate
        // ObserveAuthStateUseCase.
        return newInstance(this.authRepositoryProvider.get());
    }
}

/*
 * Dagger factory for GetCurrentUserUseCase: the AuthRepository provider passed to create or the
 * constructor is stored, and each get() fetches a repository from it and builds the use case
 * through newInstance. newInstance can also be called alone when a repository is already at hand.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public GetCurrentUserUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static GetCurrentUserUseCase_Factory create(Provider<AuthRepository> provider) {
        return new GetCurrentUserUseCase_Factory(provider);
    }

    public static GetCurrentUserUseCase newInstance(AuthRepository authRepository) {
        return new GetCurrentUserUseCase(authRepository);
    }

    @Override
    public GetCurrentUserUseCase get() {
        // No caching happens in this factory; each call yields a distinct GetCurrentUserUseCase.
        return newInstance(this.authRepositoryProvider.get());
    }
}

/*
 * Dagger factory for RegisterUseCase: it keeps one AuthRepository provider, and get() resolves it
 * and passes the repository to newInstance to build the use case. create constructs the factory,
 * and newInstance bypasses providers.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public RegisterUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static RegisterUseCase_Factory create(Provider<AuthRepository> provider) {
        return new RegisterUseCase_Factory(provider);
    }

    public static RegisterUseCase newInstance(AuthRepository authRepository) {
        return new RegisterUseCase(authRepository);
    }

    @Override
    public RegisterUseCase get() {
        // The repository is looked up again on every call, and a new use case is made around it.
        return newInstance(this.authRepositoryProvider.get());
    }
}

/*
 * Dagger factory for LoginUseCase: it stores an AuthRepository provider, and get() pulls a
 * repository from it and constructs the use case through newInstance. create builds the factory,
 * and newInstance takes a ready repository without a provider.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public LoginUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static LoginUseCase_Factory create(Provider<AuthRepository> provider) {
        return new LoginUseCase_Factory(provider);
    }

    public static LoginUseCase newInstance(AuthRepository authRepository) {
        return new LoginUseCase(authRepository);
    }

    @Override
    public LoginUseCase get() {
        // The provider is asked on every call, and a new LoginUseCase wraps whatever it returns.
        return newInstance(this.authRepositoryProvider.get());
    }
}

/*
 * Dagger factory for LogoutUseCase: it holds an AuthRepository provider, and get() fetches a
 * repository from it and builds the use case with newInstance. create wraps a provider, and
 * newInstance constructs directly from a repository.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public LogoutUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static LogoutUseCase_Factory create(Provider<AuthRepository> provider) {
        return new LogoutUseCase_Factory(provider);
    }

    public static LogoutUseCase newInstance(AuthRepository authRepository) {
        return new LogoutUseCase(authRepository);
    }

    @Override
    public LogoutUseCase get() {
        // A fresh LogoutUseCase comes from every call, since nothing here keeps the last instance.
        return newInstance(this.authRepositoryProvider.get());
    }
}

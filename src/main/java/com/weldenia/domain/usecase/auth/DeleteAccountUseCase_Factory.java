/*
 * Dagger factory for DeleteAccountUseCase with a single dependency: get() resolves an
 * AuthRepository from the stored provider and hands it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance skips providers entirely.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;

    public DeleteAccountUseCase_Factory(Provider<AuthRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static DeleteAccountUseCase_Factory create(Provider<AuthRepository> provider) {
        return new DeleteAccountUseCase_Factory(provider);
    }

    public static DeleteAccountUseCase newInstance(AuthRepository authRepository) {
        return new DeleteAccountUseCase(authRepository);
    }

    @Override
    public DeleteAccountUseCase get() {
        // The repository is fetched on each call rather than cached here, so each result is a
        // fresh use case.
        return newInstance(this.authRepositoryProvider.get());
    }
}

/*
 * Dagger factory for ValidateSessionUseCase, which needs three dependencies: an AuthRepository, a
 * GetProfileUseCase and a LogoutUseCase. Each comes from its own provider held in a field, and
 * get() resolves all three and hands them to newInstance in constructor order. create and the
 * constructor take the providers in that same order.
 */
package com.weldenia.domain.usecase.auth;

import com.weldenia.domain.repository.AuthRepository;
import com.weldenia.domain.usecase.profile.GetProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateSessionUseCase_Factory implements Factory<ValidateSessionUseCase> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<GetProfileUseCase> getProfileUseCaseProvider;
    /**
     * The LogoutUseCase provider may itself be backed by LogoutUseCase_Factory, which builds from
     * its own AuthRepository provider.
     */
    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    public ValidateSessionUseCase_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
    }

    public static ValidateSessionUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
        return new ValidateSessionUseCase_Factory(authRepositoryProvider, getProfileUseCaseProvider, logoutUseCaseProvider);
    }

    /**
     * Argument order follows the constructor: repository, profile use case, then logout use case;
     * the three types differ, so a swapped call would not compile.
     */
    public static ValidateSessionUseCase newInstance(AuthRepository authRepository, GetProfileUseCase getProfileUseCase, LogoutUseCase logoutUseCase) {
        return new ValidateSessionUseCase(authRepository, getProfileUseCase, logoutUseCase);
    }

    @Override
    public ValidateSessionUseCase get() {
        // All three providers are queried on every call, so unless a provider reuses an instance,
        // each result carries fresh dependencies.
        return newInstance(this.authRepositoryProvider.get(), this.getProfileUseCaseProvider.get(), this.logoutUseCaseProvider.get());
    }
}

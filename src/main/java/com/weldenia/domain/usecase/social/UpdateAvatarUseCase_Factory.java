/*
 * Supplies UpdateAvatarUseCase instances from a UserProfileRepository provider. Each get() pulls
 * one repository and passes it to newInstance, so every call returns a newly constructed use case.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAvatarUseCase_Factory implements Factory<UpdateAvatarUseCase> {
  private final Provider<UserProfileRepository> repoProvider;

  public UpdateAvatarUseCase_Factory(Provider<UserProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateAvatarUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static UpdateAvatarUseCase_Factory create(Provider<UserProfileRepository> repoProvider) {
    return new UpdateAvatarUseCase_Factory(repoProvider);
  }

  public static UpdateAvatarUseCase newInstance(UserProfileRepository repo) {
    return new UpdateAvatarUseCase(repo);
  }
}

/*
 * Supplies RejectFriendRequestUseCase instances through Dagger's Factory interface. The factory
 * keeps only a FriendsRepository provider. Each get() pulls one repository from it and passes it
 * to the static newInstance, so two calls yield two separate use case objects.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectFriendRequestUseCase_Factory implements Factory<RejectFriendRequestUseCase> {
  private final Provider<FriendsRepository> repoProvider;

  public RejectFriendRequestUseCase_Factory(Provider<FriendsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RejectFriendRequestUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RejectFriendRequestUseCase_Factory create(Provider<FriendsRepository> repoProvider) {
    return new RejectFriendRequestUseCase_Factory(repoProvider);
  }

  public static RejectFriendRequestUseCase newInstance(FriendsRepository repo) {
    return new RejectFriendRequestUseCase(repo);
  }
}

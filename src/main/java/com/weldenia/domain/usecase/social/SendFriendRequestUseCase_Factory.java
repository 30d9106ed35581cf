/*
 * Supplies SendFriendRequestUseCase instances through Dagger's Factory interface. The only state
 * is a FriendsRepository provider. Each get() takes a repository from it and passes it to
 * newInstance, so every call constructs a new use case.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFriendRequestUseCase_Factory implements Factory<SendFriendRequestUseCase> {
  private final Provider<FriendsRepository> repoProvider;

  public SendFriendRequestUseCase_Factory(Provider<FriendsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendFriendRequestUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SendFriendRequestUseCase_Factory create(Provider<FriendsRepository> repoProvider) {
    return new SendFriendRequestUseCase_Factory(repoProvider);
  }

  public static SendFriendRequestUseCase newInstance(FriendsRepository repo) {
    return new SendFriendRequestUseCase(repo);
  }
}

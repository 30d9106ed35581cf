/*
 * Produces RemoveFriendUseCase objects from a FriendsRepository provider. get() fetches a
 * repository and delegates to newInstance, which calls the constructor directly.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFriendUseCase_Factory implements Factory<RemoveFriendUseCase> {
  private final Provider<FriendsRepository> repoProvider;

  public RemoveFriendUseCase_Factory(Provider<FriendsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveFriendUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveFriendUseCase_Factory create(Provider<FriendsRepository> repoProvider) {
    return new RemoveFriendUseCase_Factory(repoProvider);
  }

  /**
   * Being static, it builds a use case from a repository already in hand, with no factory or
   * provider needed. get() routes through it too.
   */
  public static RemoveFriendUseCase newInstance(FriendsRepository repo) {
    return new RemoveFriendUseCase(repo);
  }
}

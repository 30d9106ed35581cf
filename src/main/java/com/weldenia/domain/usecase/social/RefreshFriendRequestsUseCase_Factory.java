/*
 * Builds RefreshFriendRequestsUseCase objects for Dagger from a FriendsRepository provider. get()
 * asks the provider for a repository and hands it to newInstance, which constructs a fresh use
 * case on every call. create wraps a given provider in a new factory.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFriendRequestsUseCase_Factory implements Factory<RefreshFriendRequestsUseCase> {
  private final Provider<FriendsRepository> repoProvider;

  public RefreshFriendRequestsUseCase_Factory(Provider<FriendsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RefreshFriendRequestsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RefreshFriendRequestsUseCase_Factory create(Provider<FriendsRepository> repoProvider) {
    return new RefreshFriendRequestsUseCase_Factory(repoProvider);
  }

  public static RefreshFriendRequestsUseCase newInstance(FriendsRepository repo) {
    return new RefreshFriendRequestsUseCase(repo);
  }
}

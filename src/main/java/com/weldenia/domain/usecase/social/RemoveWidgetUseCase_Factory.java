/*
 * Produces RemoveWidgetUseCase objects from a WidgetsRepository provider. get() fetches a
 * repository and delegates to newInstance, which calls the constructor directly.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.WidgetsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveWidgetUseCase_Factory implements Factory<RemoveWidgetUseCase> {
  private final Provider<WidgetsRepository> repoProvider;

  public RemoveWidgetUseCase_Factory(Provider<WidgetsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveWidgetUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static RemoveWidgetUseCase_Factory create(Provider<WidgetsRepository> repoProvider) {
    return new RemoveWidgetUseCase_Factory(repoProvider);
  }

  /**
   * Being static, it builds a use case from a WidgetsRepository already in hand, with no provider
   * involved. get() uses the same path.
   */
  public static RemoveWidgetUseCase newInstance(WidgetsRepository repo) {
    return new RemoveWidgetUseCase(repo);
  }
}

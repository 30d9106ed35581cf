/*
 * Creates SyncHomescreenWidgetStatusUseCase objects from a WidgetsRepository provider. get()
 * queries the provider each time and passes the result to the static newInstance, which constructs
 * a fresh use case. create only wraps the provider and does not query it.
 */
package com.weldenia.domain.usecase.social;

import com.weldenia.domain.repository.WidgetsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncHomescreenWidgetStatusUseCase_Factory implements Factory<SyncHomescreenWidgetStatusUseCase> {
  private final Provider<WidgetsRepository> repoProvider;

  public SyncHomescreenWidgetStatusUseCase_Factory(Provider<WidgetsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncHomescreenWidgetStatusUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SyncHomescreenWidgetStatusUseCase_Factory create(
      Provider<WidgetsRepository> repoProvider) {
    return new SyncHomescreenWidgetStatusUseCase_Factory(repoProvider);
  }

  public static SyncHomescreenWidgetStatusUseCase newInstance(WidgetsRepository repo) {
    return new SyncHomescreenWidgetStatusUseCase(repo);
  }
}

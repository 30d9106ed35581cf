/*
 * Builds SyncDataUseCase objects from a DataSyncCoordinator provider rather than a repository.
 * get() asks the provider for a coordinator on each call and hands it to newInstance, which
 * constructs a new use case. create stores the provider without calling it.
 */
package com.weldenia.domain.usecase.sync;

import com.weldenia.data.sync.DataSyncCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDataUseCase_Factory implements Factory<SyncDataUseCase> {
  private final Provider<DataSyncCoordinator> dataSyncCoordinatorProvider;

  public SyncDataUseCase_Factory(Provider<DataSyncCoordinator> dataSyncCoordinatorProvider) {
    this.dataSyncCoordinatorProvider = dataSyncCoordinatorProvider;
  }

  @Override
  public SyncDataUseCase get() {
    return newInstance(dataSyncCoordinatorProvider.get());
  }

  public static SyncDataUseCase_Factory create(
      Provider<DataSyncCoordinator> dataSyncCoordinatorProvider) {
    return new SyncDataUseCase_Factory(dataSyncCoordinatorProvider);
  }

  public static SyncDataUseCase newInstance(DataSyncCoordinator dataSyncCoordinator) {
    return new SyncDataUseCase(dataSyncCoordinator);
  }
}

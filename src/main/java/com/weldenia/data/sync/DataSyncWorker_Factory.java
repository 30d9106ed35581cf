package com.weldenia.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Does not implement Factory because get() needs a Context and WorkerParameters supplied per call.
 * Only the coordinator comes from a provider.
 */
public final class DataSyncWorker_Factory {
  private final Provider dataSyncCoordinatorProvider;

  public DataSyncWorker_Factory(Provider dataSyncCoordinatorProvider) {
    this.dataSyncCoordinatorProvider = dataSyncCoordinatorProvider;
  }

  public DataSyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, (DataSyncCoordinator) dataSyncCoordinatorProvider.get());
  }

  public static DataSyncWorker_Factory create(
      Provider dataSyncCoordinatorProvider) {
    return new DataSyncWorker_Factory(dataSyncCoordinatorProvider);
  }

  public static DataSyncWorker newInstance(Context context, WorkerParameters workerParams,
      DataSyncCoordinator dataSyncCoordinator) {
    return new DataSyncWorker(context, workerParams, dataSyncCoordinator);
  }
}

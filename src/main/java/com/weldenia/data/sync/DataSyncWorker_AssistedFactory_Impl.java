package com.weldenia.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DataSyncWorker_AssistedFactory_Impl implements DataSyncWorker_AssistedFactory {
  private final DataSyncWorker_Factory delegateFactory;

  public DataSyncWorker_AssistedFactory_Impl(DataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataSyncWorker create(Context context, WorkerParameters params) {
    // The delegate requests a new DataSyncCoordinator from its provider for each worker it
    // creates.
    return delegateFactory.get(context, params);
  }

  public static Provider create(
      DataSyncWorker_Factory delegateFactory) {
    // Both methods wrap a freshly built Impl in the same b_2 type, which is assignable to both Provider
    // and Factory. Each call makes a new wrapper.
    return InstanceFactory.create(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Factory createFactoryProvider(
      DataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}

package com.weldenia.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import m4.b_2;
import m4.d_2;

import n4.a_2;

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

  public static a_2 create(
      DataSyncWorker_Factory delegateFactory) {
    // Both methods wrap a freshly built Impl in the same b_2 type, which is assignable to both a_2
    // and d_2. Each call makes a new wrapper.
    return new b_2(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static d_2 createFactoryProvider(
      DataSyncWorker_Factory delegateFactory) {
    return new b_2(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}

package com.weldenia.data.sync;

import androidx.work.ListenableWorker;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface DataSyncWorker_AssistedFactory extends WorkerAssistedFactory {
  /**
   * The implementing create narrows this ListenableWorker return type to DataSyncWorker.
   */
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}

package com.weldenia.data.sync;

import S2.r_2;

import android.content.Context;

import androidx.work.WorkerParameters;

import x2.b_2;

public interface DataSyncWorker_AssistedFactory extends b_2 {
  /**
   * The implementing create narrows this r_2 return type to DataSyncWorker.
   */
  @Override
  r_2 create(Context context, WorkerParameters parameters);
}

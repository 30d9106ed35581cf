package com.weldenia.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

public interface DataSyncWorker_HiltModule {
  /**
   * The parameter type extends WorkerAssistedFactory, so the factory itself is the returned binding.
   */
  WorkerAssistedFactory bind(DataSyncWorker_AssistedFactory factory);
}

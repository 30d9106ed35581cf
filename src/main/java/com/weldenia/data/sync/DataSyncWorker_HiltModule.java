package com.weldenia.data.sync;

import x2.b_2;

public interface DataSyncWorker_HiltModule {
  /**
   * The parameter type extends x2.b_2, so the factory itself is the returned binding.
   */
  b_2 bind(DataSyncWorker_AssistedFactory factory);
}

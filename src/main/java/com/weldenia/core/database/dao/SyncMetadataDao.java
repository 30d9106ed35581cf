package com.weldenia.core.database.dao;

import com.weldenia.core.database.entity.SyncMetadataEntity;

import o4.p_2;

import s4.d_2;

public interface SyncMetadataDao {
  /**
   * Inserts the row, or replaces the existing row for the same key.
   */
  Object upsert(SyncMetadataEntity metadata, d_2<? super p_2> $completion);

  Object get(String key, d_2<? super SyncMetadataEntity> $completion);
}

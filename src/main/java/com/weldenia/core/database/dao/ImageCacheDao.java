package com.weldenia.core.database.dao;

import com.weldenia.core.database.entity.ImageCacheEntity;

import o4.p_2;

import s4.d_2;

public interface ImageCacheDao {
  /**
   * Completes with null when no entry has that file id.
   */
  Object getByFileId(String fileId, d_2<? super ImageCacheEntity> $completion);

  Object upsert(ImageCacheEntity entry, d_2<? super p_2> $completion);

  Object delete(String fileId, d_2<? super p_2> $completion);

  Object clearAll(d_2<? super p_2> $completion);
}

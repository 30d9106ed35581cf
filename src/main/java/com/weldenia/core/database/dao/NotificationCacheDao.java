package com.weldenia.core.database.dao;

import P4.h_2;

import com.weldenia.core.database.entity.NotificationCacheEntity;

import java.util.List;

import o4.p_2;

import s4.d_2;

/**
 * Notification cache that is written in bulk, watched as a whole and cleared in one call.
 */
public interface NotificationCacheDao {
  Object insertAll(List<NotificationCacheEntity> entities,
      d_2<? super p_2> $completion);

  h_2 observeAll();

  Object clearAll(d_2<? super p_2> $completion);
}

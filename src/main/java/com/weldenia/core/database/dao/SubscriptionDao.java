package com.weldenia.core.database.dao;

import com.weldenia.core.database.entity.SubscriptionEntity;

import java.util.List;

import o4.p_2;

import s4.d_2;

public interface SubscriptionDao {
  Object insertAll(List<SubscriptionEntity> items, d_2<? super p_2> $completion);

  Object clearAll(d_2<? super p_2> $completion);

  /**
   * Returns the rows whose followerId equals the given id.
   */
  Object getFollowing(String followerId, d_2<? super List<SubscriptionEntity>> $completion);
}

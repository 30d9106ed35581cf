package com.weldenia.core.database.dao;

import P4.h_2;

import com.weldenia.core.database.entity.UserCacheEntity;

import java.util.List;

import o4.p_2;

import s4.d_2;

public interface UserCacheDao {
  Object insertUsers(List<UserCacheEntity> users, d_2<? super p_2> $completion);

  /**
   * Yields null when the id is not cached.
   */
  Object getUser(String id, d_2<? super UserCacheEntity> $completion);

  /**
   * Emits users sorted by username, ascending.
   */
  h_2 observeUsers();
}

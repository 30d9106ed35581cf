package com.weldenia.core.database.dao;

import P4.h_2;

import com.weldenia.core.database.entity.UserPostEntity;

import java.util.List;

import o4.p_2;

import s4.d_2;

public interface UserPostDao {
  Object insertPosts(List<UserPostEntity> posts, d_2<? super p_2> $completion);

  Object clearUserPosts(String userId, d_2<? super p_2> $completion);

  h_2 observeUserPosts(String userId);
}

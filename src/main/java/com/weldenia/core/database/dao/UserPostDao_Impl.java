package com.weldenia.core.database.dao;

import common.SettingsIcons;

import sql.SqlStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldenia.core.database.entity.UserPostEntity;

import cursor.CursorColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unit.UnitValue;

import coroutines.Continuation;

import flow.ObservableFlow;

/**
 * Room DAO for the user_posts table. It does a batch insert that replaces conflicting rows,
 * deletes all posts of one user, and watches one user's posts with the newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPostDao_Impl implements UserPostDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserPostEntity> __insertionAdapterOfUserPostEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearUserPosts;

  public UserPostDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPostEntity = new EntityInsertionAdapter<UserPostEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders must stay in step with the bind indices 1 to 7 below. A
        // row that conflicts on a unique key is replaced, not rejected, so inserting an existing
        // post again overwrites it.
        return "INSERT OR REPLACE INTO `user_posts` (`id`,`userId`,`imageUrl`,`telegramFileId`,`caption`,`likeCount`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SqlStatement statement,
          final UserPostEntity entity) {
        statement.bindString(entity.getId(), 1);
        statement.bindString(entity.getUserId(), 2);
        statement.bindString(entity.getImageUrl(), 3);
        // telegramFileId is the only nullable column here. When absent it is bound as SQL NULL,
        // and the reader checks isNull before reading it back.
        if (entity.getTelegramFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(entity.getTelegramFileId(), 4);
        }
        statement.bindString(entity.getCaption(), 5);
        // likeCount is an int on the entity. It is widened to a long for binding and read back
        // with getInt.
        statement.bindLong(6, entity.getLikeCount());
        statement.bindLong(7, entity.getCreatedAt());
      }
    };
    this.__preparedStmtOfClearUserPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_posts WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPosts(final List<UserPostEntity> posts,
      final Continuation<? super UnitValue> $completion) {
    return CoroutinesRoom.d(__db, new Callable<UnitValue>() {
      @Override
      public UnitValue call() {
        // The whole list goes in as one transaction. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back, so no partial batch is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPostEntity.insert(posts);
          __db.setTransactionSuccessful();
          return UnitValue.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserPosts(final String userId,
      final Continuation<? super UnitValue> $completion) {
    return CoroutinesRoom.d(__db, new Callable<UnitValue>() {
      @Override
      public UnitValue call() {
        // The shared statement is taken for each call and bound to userId. The outer finally hands
        // it back even when the delete or the transaction throws.
        final SqlStatement _stmt = __preparedStmtOfClearUserPosts.acquire();
        int _argIndex = 1;
        _stmt.bindString(userId, _argIndex);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return UnitValue.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUserPosts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public ObservableFlow<List<UserPostEntity>> observeUserPosts(final String userId) {
    // Rows come back newest first by createdAt. A user with no posts gets an empty list, never
    // null.
    final String _sql = "SELECT * FROM user_posts WHERE userId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.T(userId, _argIndex);
    return CoroutinesRoom.a(__db, new String[] {"user_posts"}, new Callable<List<UserPostEntity>>() {
      @Override
      public List<UserPostEntity> call() {
        final Cursor _cursor = SettingsIcons.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
          final int _cursorIndexOfUserId = CursorColumns.columnIndex(_cursor, "userId");
          final int _cursorIndexOfImageUrl = CursorColumns.columnIndex(_cursor, "imageUrl");
          final int _cursorIndexOfTelegramFileId = CursorColumns.columnIndex(_cursor, "telegramFileId");
          final int _cursorIndexOfCaption = CursorColumns.columnIndex(_cursor, "caption");
          final int _cursorIndexOfLikeCount = CursorColumns.columnIndex(_cursor, "likeCount");
          final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
          // The list is sized to the row count up front, so it does not grow inside the loop.
          final List<UserPostEntity> _result = new ArrayList<UserPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpTelegramFileId;
            if (_cursor.isNull(_cursorIndexOfTelegramFileId)) {
              _tmpTelegramFileId = null;
            } else {
              _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            }
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new UserPostEntity(_tmpId,_tmpUserId,_tmpImageUrl,_tmpTelegramFileId,_tmpCaption,_tmpLikeCount,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every call() queries this same bound statement, so it is released only here, when the
      // callable is finalized, and not in call()'s finally.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps directly to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

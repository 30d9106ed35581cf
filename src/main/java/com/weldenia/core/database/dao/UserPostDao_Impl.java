/*
 * Stores and reads rows of the user_posts table for one user through the RoomDatabase passed to
 * the constructor. Batch inserts go through an insertion adapter that replaces conflicting rows,
 * and deletes reuse one shared compiled DELETE keyed by userId. Reads come out as a Flow that Room
 * re-runs whenever user_posts changes. Both writes suspend the caller through
 * CoroutinesRoom.execute and run inside an explicit transaction, so a batch that throws part way
 * is rolled back as a whole.
 */
package com.weldenia.core.database.dao;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldenia.core.database.entity.UserPostEntity;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPostDao_Impl implements UserPostDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds each entity into it. The bind positions 1 to 7
  // must follow the column order written in createQuery, or values land in the wrong columns.
  private final EntityInsertionAdapter<UserPostEntity> __insertionAdapterOfUserPostEntity;

  // Room hands out this compiled DELETE through acquire, and every acquire must be paired with
  // release so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearUserPosts;

  public UserPostDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPostEntity = new EntityInsertionAdapter<UserPostEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_posts` (`id`,`userId`,`imageUrl`,`telegramFileId`,`caption`,`likeCount`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserPostEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getImageUrl());
        // telegramFileId is the only column here that is checked for null and bound as SQL NULL.
        // The other strings are bound directly with no check.
        if (entity.getTelegramFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTelegramFileId());
        }
        statement.bindString(5, entity.getCaption());
        // likeCount and createdAt are stored as SQLite integers. createdAt is the column the
        // observe query sorts on.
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
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The list is written in one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful and every row of the batch rolls back. An empty list just
        // commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPostEntity.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserPosts(final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserPosts.acquire();
        int _argIndex = 1;
        // The userId is bound before the try blocks. The outer finally releases the statement even
        // when the delete or the transaction throws, so it goes back for reuse.
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // Removes every row with this userId in one statement. A userId with no rows deletes
            // nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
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
  public Flow<List<UserPostEntity>> observeUserPosts(final String userId) {
    final String _sql = "SELECT * FROM user_posts WHERE userId = ? ORDER BY createdAt DESC";
    // The statement is taken from Room's pool and bound once, when the Flow is built. Each
    // emission re-executes this same bound query, so it is released only in finalize and not after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The table list tells Room which invalidations re-run the query. Any write to user_posts,
    // including the insert and delete above, triggers a new list. With createdAt values 100, 300
    // and 200, the list comes out ordered 300, 200, 100.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_posts"}, new Callable<List<UserPostEntity>>() {
      @Override
      public List<UserPostEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is pre-sized to the cursor's row count. No matching rows gives an empty list,
          // not null.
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
            // A SQL NULL in telegramFileId maps to a Java null. The other text columns are read
            // with getString and no null check.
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Room queries this to learn which type converters the DAO needs. The empty list means all
  // columns map directly to strings, ints and longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

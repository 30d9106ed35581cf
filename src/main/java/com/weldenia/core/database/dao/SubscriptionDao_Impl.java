/*
 * Caches follow links in the subscriptions table, each row pairing a followerId with a
 * followingId. insertAll upserts a batch inside one transaction, and clearAll empties the table
 * through a shared DELETE statement. getFollowing is a one-shot suspending query that returns
 * every row whose followerId matches the argument. Both writers reuse the adapter and the
 * statement that the constructor builds once.
 */
package com.weldenia.core.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldenia.core.database.entity.SubscriptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubscriptionEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SubscriptionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clashing insert into a replacement of the existing row, so caching
        // the same subscription again leaves one row rather than failing.
        return "INSERT OR REPLACE INTO `subscriptions` (`id`,`followerId`,`followingId`,`createdAt`,`cachedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (SubscriptionEntity) entity);
      }

      public void bind(final SupportSQLiteStatement statement,
          final SubscriptionEntity entity) {
        // Indexes 1 to 5 must match the column order in the INSERT above; swapping followerId and
        // followingId here would store every link reversed.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFollowerId());
        statement.bindString(3, entity.getFollowingId());
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getCachedAt());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptions";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SubscriptionEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: an exception in any insert skips
        // setTransactionSuccessful, so endTransaction rolls back every row of this batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptionEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFollowing(final String followerId,
      final Continuation<? super List<SubscriptionEntity>> $completion) {
    // Matches only on followerId, so the result lists whom that user follows; rows where the user
    // is the followingId are not returned.
    final String _sql = "SELECT * FROM subscriptions WHERE followerId = ?";
    // 1 is the number of ? placeholders; the argument is bound here, before the query is
    // scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, followerId);
    // Passed to execute so that cancelling the calling coroutine can also cancel the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubscriptionEntity>>() {
      @Override
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFollowerId = CursorUtil.getColumnIndexOrThrow(_cursor, "followerId");
          final int _cursorIndexOfFollowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "followingId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Each matching row becomes one entity; with no match the result is an empty list, never
          // null.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFollowerId;
            _tmpFollowerId = _cursor.getString(_cursorIndexOfFollowerId);
            final String _tmpFollowingId;
            _tmpFollowingId = _cursor.getString(_cursorIndexOfFollowingId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new SubscriptionEntity(_tmpId,_tmpFollowerId,_tmpFollowingId,_tmpCreatedAt,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the statement is released right after its cursor closes,
          // unlike the flow queries that keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty: every column maps directly to String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

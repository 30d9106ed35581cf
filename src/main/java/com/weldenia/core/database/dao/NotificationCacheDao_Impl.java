/*
 * Keeps notifications in the notification_cache table: insertAll upserts a batch, clearAll empties
 * the table, and observeAll exposes a live list ordered by createdAt, newest first. The
 * constructor builds one insertion adapter and one shared DELETE statement from the given
 * database, and insertAll and clearAll reuse them on every call. Both writes are suspending calls
 * that run through CoroutinesRoom.execute inside a database transaction. observeAll instead
 * returns a Flow that re-queries the table whenever it changes. Entity fields are copied to and
 * from columns in the fixed order of the INSERT, with isRead stored as 0 or 1.
 */
package com.weldenia.core.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldenia.core.database.entity.NotificationCacheEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationCacheDao_Impl implements NotificationCacheDao {
  // Database handle passed to the constructor; every statement, transaction and flow below runs
  // against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insertAll call; it binds each entity into
  // the INSERT OR REPLACE statement below.
  private final EntityInsertionAdapter __insertionAdapterOfNotificationCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public NotificationCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationCacheEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeat insert an upsert: a new row that clashes with an existing one
        // on a key or unique constraint replaces that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `notification_cache` (`id`,`userId`,`title`,`message`,`type`,`isRead`,`createdAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Untyped entry point called by the adapter; it casts to the entity type and delegates to
        // the typed overload, so any other object fails with ClassCastException.
        bind(statement, (NotificationCacheEntity) entity);
      }

      public void bind(final SupportSQLiteStatement statement,
          final NotificationCacheEntity entity) {
        // Positions 1 to 8 follow the column order in the INSERT above.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getMessage());
        statement.bindString(5, entity.getType());
        // SQLite has no boolean column type, so isRead is stored as 1 for true and 0 for false;
        // observeAll turns it back into a boolean with != 0.
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getCachedAt());
      }
    };
    // A single DELETE statement shared by all clearAll calls; acquire and release there hand it
    // out and take it back.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_cache";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<NotificationCacheEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true argument marks this work as transactional, and the caller suspends until the
    // callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All items go in under one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole batch, so the table never holds half a
        // list. An empty list commits a transaction that changes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationCacheEntity.insert(items);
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
          // Released in the outer finally so the shared statement is handed back even when the
          // delete or the transaction fails.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NotificationCacheEntity>> observeAll() {
    // Newest first: rows with createdAt 300, 100 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * FROM notification_cache ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch; each change to notification_cache
    // re-runs the callable and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"notification_cache"}, new Callable<List<NotificationCacheEntity>>() {
      @Override
      public List<NotificationCacheEntity> call() throws Exception {
        // A new cursor is opened for each emission and closed in the finally below, while the
        // statement itself stays open for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, and a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Pre-sized to the row count; an empty table emits an empty list, not null.
          final List<NotificationCacheEntity> _result = new ArrayList<NotificationCacheEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationCacheEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new NotificationCacheEntity(_tmpId,_tmpUserId,_tmpTitle,_tmpMessage,_tmpType,_tmpIsRead,_tmpCreatedAt,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every run of the flow, so it is freed only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, since every column here maps straight to String, long or boolean
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

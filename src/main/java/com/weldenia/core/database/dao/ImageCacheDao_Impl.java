/*
 * Stores and looks up cached image records in the image_cache table, keyed by the telegramFileId
 * column, through suspending calls run by CoroutinesRoom.execute. upsert writes one
 * ImageCacheEntity through an insertion adapter whose INSERT OR REPLACE overwrites a conflicting
 * row, delete removes the rows for one file id, and clearAll empties the table, each in its own
 * transaction. getByFileId reads at most one row and returns null when nothing matches.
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

import com.weldenia.core.database.entity.ImageCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ImageCacheDao_Impl implements ImageCacheDao {
  private final RoomDatabase __db;

  /**
   * Reused by every upsert; it binds the entity's four fields in the column order of its INSERT
   * statement.
   */
  private final EntityInsertionAdapter<ImageCacheEntity> __insertionAdapterOfImageCacheEntity;

  /**
   * Shared statements are acquired and released around each delete or clearAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ImageCacheDao_Impl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfImageCacheEntity = new EntityInsertionAdapter<ImageCacheEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final ImageCacheEntity entity) {
        statement.bindString(1, entity.getTelegramFileId());
        statement.bindString(2, entity.getLocalPath());
        // remoteUrl is the only nullable field, so it is bound with bindNull when absent; the
        // other two strings are bound without a null check.
        if (entity.getRemoteUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRemoteUrl());
        }
        statement.bindLong(4, entity.getCachedAt());
      }

      @Override
      public String createQuery() {
        // Replacing on conflict makes upsert overwrite an existing entry with the same key instead
        // of failing.
        return "INSERT OR REPLACE INTO `image_cache` (`telegramFileId`,`localPath`,`remoteUrl`,`cachedAt`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_cache WHERE telegramFileId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_cache";
        return _query;
      }
    };
  }

  @Override
  public Object getByFileId(final String fileId,
      final Continuation<? super ImageCacheEntity> $completion) {
    // LIMIT 1 returns the first matching row; an unknown file id gives an empty cursor.
    final String _sql = "SELECT * FROM image_cache WHERE telegramFileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ImageCacheEntity>() {
      @Override
      public ImageCacheEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final ImageCacheEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTelegramFileId;
            _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            final String _tmpRemoteUrl;
            // A SQL NULL in remoteUrl comes back as a Java null, mirroring the bindNull in the
            // adapter.
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new ImageCacheEntity(_tmpTelegramFileId,_tmpLocalPath,_tmpRemoteUrl,_tmpCachedAt);
          } else {
            // No matching row yields null for the caller instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ImageCacheEntity entry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Even a single-row insert runs inside a transaction, so a failed insert leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageCacheEntity.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String fileId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding happens before the try so the outer finally always releases the shared
        // statement; a file id with no row deletes nothing and completes normally.
        _stmt.bindString(_argIndex, fileId);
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row and still commits when the table is already empty.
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

  /**
   * No type converters are needed because every column is a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

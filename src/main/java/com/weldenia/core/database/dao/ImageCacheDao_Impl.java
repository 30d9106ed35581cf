package com.weldenia.core.database.dao;

import K3.a_2;

import L2.g_2;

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

import o4.p_2;

import s4.d_2;

/**
 * Room DAO for the image_cache table. Lookups and deletes are keyed by telegramFileId.
 */
public final class ImageCacheDao_Impl implements ImageCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageCacheEntity> __insertionAdapterOfImageCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ImageCacheDao_Impl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfImageCacheEntity = new EntityInsertionAdapter<ImageCacheEntity>(database) {
      @Override
      public void bind(final g_2 statement, final ImageCacheEntity entity) {
        // Positions 1 to 4 follow the column list in createQuery. Only remoteUrl may be null.
        statement.T(entity.getTelegramFileId(), 1);
        statement.T(entity.getLocalPath(), 2);
        if (entity.getRemoteUrl() == null) {
          statement.v(3);
        } else {
          statement.T(entity.getRemoteUrl(), 3);
        }
        statement.J(4, entity.getCachedAt());
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes this insert act as the upsert. A conflicting row is removed and written
        // again, which refreshes localPath and cachedAt.
        return "INSERT OR REPLACE INTO `image_cache` (`telegramFileId`,`localPath`,`remoteUrl`,`cachedAt`) VALUES (?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deleting a file id that has no entry changes nothing and does not fail.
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
      final d_2<? super ImageCacheEntity> $completion) {
    final String _sql = "SELECT * FROM image_cache WHERE telegramFileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.T(fileId, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.c(__db, _cancellationSignal, new Callable<ImageCacheEntity>() {
      @Override
      public ImageCacheEntity call() {
        final Cursor _cursor = a_2.K(__db, _statement);
        try {
          final int _cursorIndexOfTelegramFileId = D4.a_2.u(_cursor, "telegramFileId");
          final int _cursorIndexOfLocalPath = D4.a_2.u(_cursor, "localPath");
          final int _cursorIndexOfRemoteUrl = D4.a_2.u(_cursor, "remoteUrl");
          final int _cursorIndexOfCachedAt = D4.a_2.u(_cursor, "cachedAt");
          final ImageCacheEntity _result;
          // moveToFirst is false on an empty result, which gives null instead of an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpTelegramFileId;
            _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            final String _tmpRemoteUrl;
            // remoteUrl may be null, so it is checked before reading. The other columns are read
            // as if always present.
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new ImageCacheEntity(_tmpTelegramFileId,_tmpLocalPath,_tmpRemoteUrl,_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are both freed on every path, including a read that throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ImageCacheEntity entry,
      final d_2<? super p_2> $completion) {
    return CoroutinesRoom.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() {
        __db.beginTransaction();
        try {
          // A single entity still runs inside a transaction, the same as the other writes.
          __insertionAdapterOfImageCacheEntity.insert(entry);
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String fileId, final d_2<? super p_2> $completion) {
    return CoroutinesRoom.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() {
        final g_2 _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.T(fileId, _argIndex);
        try {
          __db.beginTransaction();
          try {
            _stmt.t();
            __db.setTransactionSuccessful();
            return p_2.a;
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
  public Object clearAll(final d_2<? super p_2> $completion) {
    return CoroutinesRoom.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() {
        final g_2 _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.t();
            __db.setTransactionSuccessful();
            return p_2.a;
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
   * No converters are needed, because all four columns are String or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package com.weldenia.core.database.dao;

import K3.a_2;

import L2.g_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.weldenia.core.database.entity.SyncMetadataEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o4.p_2;

import s4.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncMetadataDao_Impl implements SyncMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSyncMetadataEntity;

  public SyncMetadataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncMetadataEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes on a unique key it replaces the old one. That is what lets
        // upsert overwrite earlier lastSyncAt and lastPage values.
        return "INSERT OR REPLACE INTO `sync_metadata` (`key`,`lastSyncAt`,`lastPage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final Object entity) {
        bind(statement, (SyncMetadataEntity) entity);
      }

      public void bind(final g_2 statement,
          final SyncMetadataEntity entity) {
        statement.T(entity.getKey(), 1);
        statement.J(2, entity.getLastSyncAt());
        statement.J(3, entity.getLastPage());
      }
    };
  }

  @Override
  public Object upsert(final SyncMetadataEntity metadata,
      final d_2<? super p_2> $completion) {
    return CoroutinesRoom.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncMetadataEntity.insert(metadata);
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String key, final d_2<? super SyncMetadataEntity> $completion) {
    final String _sql = "SELECT * FROM sync_metadata WHERE key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.T(key, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.c(__db, _cancellationSignal, new Callable<SyncMetadataEntity>() {
      @Override
      public SyncMetadataEntity call() throws Exception {
        final Cursor _cursor = a_2.K(__db, _statement);
        try {
          final int _cursorIndexOfKey = D4.a_2.u(_cursor, "key");
          final int _cursorIndexOfLastSyncAt = D4.a_2.u(_cursor, "lastSyncAt");
          final int _cursorIndexOfLastPage = D4.a_2.u(_cursor, "lastPage");
          final SyncMetadataEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final long _tmpLastSyncAt;
            _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
            final int _tmpLastPage;
            // lastPage is read with getInt, so a stored value must fit in 32 bits.
            _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
            _result = new SyncMetadataEntity(_tmpKey,_tmpLastSyncAt,_tmpLastPage);
          } else {
            // A key with no row yields null rather than a default entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Freed after the one run, so the callable must not run a second time.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores, for each key, a lastSyncAt value and a lastPage number in the sync_metadata table.
 * upsert writes one entry and replaces any existing row it clashes with. get reads the entry for a
 * key back as a suspending one-shot query and yields null when there is none.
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

import com.weldenia.core.database.entity.SyncMetadataEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncMetadataDao_Impl implements SyncMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSyncMetadataEntity;

  public SyncMetadataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncMetadataEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE is what lets upsert overwrite: a row that clashes with an existing one on a
        // key or unique constraint replaces it rather than raising a constraint error.
        return "INSERT OR REPLACE INTO `sync_metadata` (`key`,`lastSyncAt`,`lastPage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (SyncMetadataEntity) entity);
      }

      public void bind(final SupportSQLiteStatement statement,
          final SyncMetadataEntity entity) {
        statement.bindString(1, entity.getKey());
        statement.bindLong(2, entity.getLastSyncAt());
        // lastPage is bound as a long here but read back with getInt in get.
        statement.bindLong(3, entity.getLastPage());
      }
    };
  }

  @Override
  public Object upsert(final SyncMetadataEntity metadata,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-row insert inside a transaction; if it throws, endTransaction runs without the
          // success mark and the earlier entry is left as it was.
          __insertionAdapterOfSyncMetadataEntity.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String key, final Continuation<? super SyncMetadataEntity> $completion) {
    // LIMIT 1 together with moveToFirst below means at most one row is read, even if several
    // match.
    final String _sql = "SELECT * FROM sync_metadata WHERE key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncMetadataEntity>() {
      @Override
      public SyncMetadataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncAt");
          final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
          final SyncMetadataEntity _result;
          // No row for the key gives null, so callers must handle the case where no metadata has
          // been stored yet.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final long _tmpLastSyncAt;
            _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
            final int _tmpLastPage;
            _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
            _result = new SyncMetadataEntity(_tmpKey,_tmpLastSyncAt,_tmpLastPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes because this statement serves only this one call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty: the three columns map directly to String, long and int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

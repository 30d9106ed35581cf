/*
 * Caches one display record per id in widget_cache and reads it back either once or as a
 * continuous Flow. upsert writes through an INSERT OR REPLACE adapter inside a transaction.
 * getWidget runs a one-shot suspending read that can be cancelled, and observeWidget returns a
 * Flow that re-runs the same query whenever widget_cache changes. Both reads map the first
 * matching row to a WidgetCacheEntity, or give null when no row matches. Booleans are stored as
 * 0/1 integers, and telegramFileId, friendId and reactionEmoji are written and read as SQL NULL
 * when absent.
 */
package com.weldenia.core.database.dao;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.weldenia.core.database.entity.WidgetCacheEntity;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetCacheDao_Impl implements WidgetCacheDao {
  private final RoomDatabase __db;

  // Holds the compiled thirteen-column INSERT OR REPLACE. bind must fill positions 1 to 13 in the
  // exact order of the column list in createQuery.
  private final EntityInsertionAdapter<WidgetCacheEntity> __insertionAdapterOfWidgetCacheEntity;

  public WidgetCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetCacheEntity = new EntityInsertionAdapter<WidgetCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second write that conflicts on a key delete the old row and insert
        // the new one. Writing the same id twice therefore leaves one row holding the latest
        // values.
        return "INSERT OR REPLACE INTO `widget_cache` (`id`,`postId`,`authorId`,`telegramFileId`,`imageLocalPath`,`imageUrl`,`caption`,`friendName`,`friendId`,`showHeart`,`isLiked`,`reactionEmoji`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WidgetCacheEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPostId());
        statement.bindString(3, entity.getAuthorId());
        // Nullable getters are checked before binding. Passing a null to bindString would fail, so
        // absent values go in as SQL NULL instead.
        if (entity.getTelegramFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTelegramFileId());
        }
        statement.bindString(5, entity.getImageLocalPath());
        statement.bindString(6, entity.getImageUrl());
        statement.bindString(7, entity.getCaption());
        statement.bindString(8, entity.getFriendName());
        // friendId is nullable, but friendName beside it is bound without a null check.
        if (entity.getFriendId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFriendId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        final int _tmp = entity.getShowHeart() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (entity.getReactionEmoji() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getReactionEmoji());
        }
        // updatedAt is written as given. Nothing here sets or compares it on replace.
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public Object upsert(final WidgetCacheEntity widget,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The single insert is wrapped in a transaction so it commits atomically and runs under
        // the write flag passed to CoroutinesRoom.execute.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWidgetCacheEntity.insert(widget);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWidget(final String id,
      final Continuation<? super WidgetCacheEntity> $completion) {
    // LIMIT 1 stops the scan at the first match. The mapping below reads only the first row in any
    // case.
    final String _sql = "SELECT * FROM widget_cache WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The CancellationSignal lets the query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetCacheEntity>() {
      @Override
      public WidgetCacheEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row is read.
          // getColumnIndexOrThrow fails if the table no longer has that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfShowHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "showHeart");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfReactionEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionEmoji");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final WidgetCacheEntity _result;
          // moveToFirst returns false on an empty cursor. In that case the method completes with
          // null, so callers must handle a missing id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpAuthorId;
            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
            final String _tmpTelegramFileId;
            // Each nullable text column is tested with isNull first, so a SQL NULL becomes a Java
            // null rather than whatever getString returns for it.
            if (_cursor.isNull(_cursorIndexOfTelegramFileId)) {
              _tmpTelegramFileId = null;
            } else {
              _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            }
            final String _tmpImageLocalPath;
            _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpFriendName;
            _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final boolean _tmpShowHeart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowHeart);
            // Mirrors the 0/1 encoding used on write. For example, a stored 0 gives false, while 1
            // or any other non-zero integer gives true.
            _tmpShowHeart = _tmp != 0;
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp_1 != 0;
            final String _tmpReactionEmoji;
            if (_cursor.isNull(_cursorIndexOfReactionEmoji)) {
              _tmpReactionEmoji = null;
            } else {
              _tmpReactionEmoji = _cursor.getString(_cursorIndexOfReactionEmoji);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new WidgetCacheEntity(_tmpId,_tmpPostId,_tmpAuthorId,_tmpTelegramFileId,_tmpImageLocalPath,_tmpImageUrl,_tmpCaption,_tmpFriendName,_tmpFriendId,_tmpShowHeart,_tmpIsLiked,_tmpReactionEmoji,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This query runs only once, so the pooled statement is released right after the cursor
          // closes, in the same finally. The observing version below defers its release to
          // finalize instead.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<WidgetCacheEntity> observeWidget(final String id) {
    // Uses the same SQL as getWidget but keeps the statement bound for the lifetime of the Flow.
    final String _sql = "SELECT * FROM widget_cache WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The Flow re-queries after any write to widget_cache, not just writes to this id, and emits
    // the row it finds each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"widget_cache"}, new Callable<WidgetCacheEntity>() {
      @Override
      public WidgetCacheEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfShowHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "showHeart");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfReactionEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionEmoji");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final WidgetCacheEntity _result;
          // When the row is missing, or is deleted later, the Flow emits null instead of ending,
          // so collectors see the widget disappear.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpAuthorId;
            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
            final String _tmpTelegramFileId;
            if (_cursor.isNull(_cursorIndexOfTelegramFileId)) {
              _tmpTelegramFileId = null;
            } else {
              _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            }
            final String _tmpImageLocalPath;
            _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpFriendName;
            _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final boolean _tmpShowHeart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowHeart);
            _tmpShowHeart = _tmp != 0;
            final boolean _tmpIsLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp_1 != 0;
            final String _tmpReactionEmoji;
            if (_cursor.isNull(_cursorIndexOfReactionEmoji)) {
              _tmpReactionEmoji = null;
            } else {
              _tmpReactionEmoji = _cursor.getString(_cursorIndexOfReactionEmoji);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new WidgetCacheEntity(_tmpId,_tmpPostId,_tmpAuthorId,_tmpTelegramFileId,_tmpImageLocalPath,_tmpImageUrl,_tmpCaption,_tmpFriendName,_tmpFriendId,_tmpShowHeart,_tmpIsLiked,_tmpReactionEmoji,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once Room finalizes the callable, after which the Flow's
        // query cannot run again.
        _statement.release();
      }
    });
  }

  // Room queries this to learn which type converters the DAO needs. The empty list reflects that
  // the booleans are converted inline above, so no converter class is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps FeedPostEntity objects to and from the feed_posts table through suspending calls, each
 * handed to CoroutinesRoom.execute so the SQL runs away from the caller and resumes it through the
 * Continuation. Writes run inside a transaction. Bulk inserts go through an insertion adapter that
 * replaces conflicting rows, while single-row updates and the full clear use shared statements
 * that are acquired, bound, executed and released on each call. Reads turn each cursor row into a
 * FeedPostEntity by column name, either once (getFeed, getPost) or as a Flow from observeFeed that
 * re-queries after writes change feed_posts.
 */
package com.weldenia.core.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldenia.core.database.entity.FeedPostEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FeedDao_Impl implements FeedDao {
  /**
   * Every method runs against this database; its transaction calls and executors are shared by all
   * reads and writes here.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertPosts call; it binds each entity into
   * the 14-placeholder INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<FeedPostEntity> __insertionAdapterOfFeedPostEntity;

  /**
   * Each shared statement wraps one fixed SQL string; acquire and release must be paired, which
   * the update and clear methods do in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  private final SharedSQLiteStatement __preparedStmtOfClearFeed;

  public FeedDao_Impl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfFeedPostEntity = new EntityInsertionAdapter<FeedPostEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final FeedPostEntity entity) {
        // Parameter indices 1 to 14 follow the column order written in createQuery; changing one
        // side without the other would put values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getUsername());
        statement.bindString(4, entity.getUserAvatarUrl());
        statement.bindString(5, entity.getImageUrl());
        // telegramFileId is the only nullable value bound here, so it gets an explicit bindNull;
        // the other strings go straight to bindString, so their getters are expected to return
        // non-null.
        if (entity.getTelegramFileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTelegramFileId());
        }
        statement.bindString(7, entity.getCaption());
        statement.bindLong(8, entity.getLikeCount());
        statement.bindLong(9, entity.getCommentCount());
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getUpdatedAt());
        statement.bindString(13, entity.getStatus());
        statement.bindLong(14, entity.getCachedAt());
      }

      @Override
      public String createQuery() {
        // On a conflict with an existing row's unique or primary key, OR REPLACE deletes that row
        // and writes the new one, so inserting posts again refreshes them instead of failing.
        return "INSERT OR REPLACE INTO `feed_posts` (`id`,`userId`,`username`,`userAvatarUrl`,`imageUrl`,`telegramFileId`,`caption`,`likeCount`,`commentCount`,`isLiked`,`createdAt`,`updatedAt`,`status`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both like fields are set from caller-supplied values in one statement; nothing is
        // incremented here, so the caller must compute the new count.
        final String _query = "UPDATE feed_posts SET isLiked = ?, likeCount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed_posts SET commentCount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFeed = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so clearFeed removes every cached post.
        final String _query = "DELETE FROM feed_posts";
        return _query;
      }
    };
  }

  @Override
  public Object insertPosts(final List<FeedPostEntity> posts,
      final Continuation<? super Unit> $completion) {
    // Passing true selects the database's transaction executor for this write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The whole list is inserted in one transaction, so a failure on any post rolls back the
        // posts already written in this call; an empty list commits with no rows changed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedPostEntity.insert(posts);
          // Marking success before endTransaction is what commits; if insert throws, this line is
          // skipped and endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLike(final String postId, final boolean isLiked, final int likeCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Parameters are bound before the try, and the outer finally releases the statement even
        // if execution fails. Example: updateLike("p1", true, 5) binds 1, 5 and "p1", setting
        // isLiked = 1 and likeCount = 5 on row p1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
        int _argIndex = 1;
        final int _tmp = isLiked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, likeCount);
        _argIndex = 3;
        _stmt.bindString(_argIndex, postId);
        try {
          __db.beginTransaction();
          try {
            // If no row has this id, zero rows change and the call still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLike.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCommentCount(final String postId, final int commentCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Example: updateCommentCount("p1", 3) binds 3 to the first placeholder and "p1" to the
        // second, replacing the stored count with 3.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commentCount);
        _argIndex = 2;
        _stmt.bindString(_argIndex, postId);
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
          __preparedStmtOfUpdateCommentCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearFeed(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // There are no parameters to bind; the delete runs in its own transaction and commits even
        // when the table is already empty.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeed.acquire();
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
          __preparedStmtOfClearFeed.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFeed(final Continuation<? super List<FeedPostEntity>> $completion) {
    // Newest first: rows with createdAt 300, 100 and 200 come back as 300, 200, 100; rows with
    // equal timestamps have no defined order among themselves.
    final String _sql = "SELECT * FROM feed_posts ORDER BY createdAt DESC";
    // The query takes no arguments and is released in the finally block after this single read,
    // unlike observeFeed, which keeps its query for repeated runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false means this read is not run as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FeedPostEntity>>() {
      @Override
      public List<FeedPostEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their position in SELECT * does not matter; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // The list is sized to the row count; an empty table yields an empty list, not null.
          final List<FeedPostEntity> _result = new ArrayList<FeedPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeedPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpUserAvatarUrl;
            _tmpUserAvatarUrl = _cursor.getString(_cursorIndexOfUserAvatarUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpTelegramFileId;
            // The isNull check keeps a SQL NULL in telegramFileId as a Java null.
            if (_cursor.isNull(_cursorIndexOfTelegramFileId)) {
              _tmpTelegramFileId = null;
            } else {
              _tmpTelegramFileId = _cursor.getString(_cursorIndexOfTelegramFileId);
            }
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            // Any non-zero integer reads as liked, matching the 1/0 encoding the insertion adapter
            // writes.
            _tmpIsLiked = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            // Arguments are passed in the entity constructor's parameter order; all 14 columns are
            // read for each row.
            _item = new FeedPostEntity(_tmpId,_tmpUserId,_tmpUsername,_tmpUserAvatarUrl,_tmpImageUrl,_tmpTelegramFileId,_tmpCaption,_tmpLikeCount,_tmpCommentCount,_tmpIsLiked,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the query are both released here, whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FeedPostEntity>> observeFeed() {
    // Same query and ordering as getFeed.
    final String _sql = "SELECT * FROM feed_posts ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names feed_posts, so a committed write to that table makes the flow run this
    // callable again and emit the whole list anew, never just the changed rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"feed_posts"}, new Callable<List<FeedPostEntity>>() {
      @Override
      public List<FeedPostEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final List<FeedPostEntity> _result = new ArrayList<FeedPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeedPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpUserAvatarUrl;
            _tmpUserAvatarUrl = _cursor.getString(_cursorIndexOfUserAvatarUrl);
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
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new FeedPostEntity(_tmpId,_tmpUserId,_tmpUsername,_tmpUserAvatarUrl,_tmpImageUrl,_tmpTelegramFileId,_tmpCaption,_tmpLikeCount,_tmpCommentCount,_tmpIsLiked,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor and leaves the bound query for the next run.
          _cursor.close();
        }
      }

      // The query is reused by every emission, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getPost(final String postId,
      final Continuation<? super FeedPostEntity> $completion) {
    // LIMIT 1 stops at the first row whose id matches.
    final String _sql = "SELECT * FROM feed_posts WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // postId fills the single placeholder before execution; the query is released after its one
    // read.
    _statement.bindString(_argIndex, postId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FeedPostEntity>() {
      @Override
      public FeedPostEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTelegramFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramFileId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final FeedPostEntity _result;
          // moveToFirst fails on an empty result, so an unknown id returns null to the coroutine
          // rather than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpUserAvatarUrl;
            _tmpUserAvatarUrl = _cursor.getString(_cursorIndexOfUserAvatarUrl);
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
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new FeedPostEntity(_tmpId,_tmpUserId,_tmpUsername,_tmpUserAvatarUrl,_tmpImageUrl,_tmpTelegramFileId,_tmpCaption,_tmpLikeCount,_tmpCommentCount,_tmpIsLiked,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpCachedAt);
          } else {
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

  /**
   * Returns an empty list because every column maps directly to a String, int, long or boolean, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Caches user profiles in the user_cache table. insertUsers upserts a batch in one transaction,
 * getUser loads a single profile by id, and observeUsers emits the whole table sorted by username
 * each time it changes. The insertion adapter built in the constructor is shared by every
 * insertUsers call. getUser and observeUsers map cursor columns to UserCacheEntity fields by name
 * in the same way. They differ in how long the query lives: the one-shot lookup releases it after
 * one run, while the flow keeps it for repeated runs.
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

import com.weldenia.core.database.entity.UserCacheEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCacheDao_Impl implements UserCacheDao {
  // Database handle given to the constructor; it backs every statement, transaction and flow in
  // this class.
  private final RoomDatabase __db;

  // One adapter per DAO, built for the INSERT OR REPLACE below and reused across insertUsers
  // calls.
  private final EntityInsertionAdapter __insertionAdapterOfUserCacheEntity;

  public UserCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCacheEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Nine columns, nine placeholders; OR REPLACE means caching a user whose row clashes on a
        // key or unique constraint overwrites the old profile, counts included, instead of
        // failing.
        return "INSERT OR REPLACE INTO `user_cache` (`id`,`username`,`email`,`avatarUrl`,`bio`,`postsCount`,`followersCount`,`followingCount`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (UserCacheEntity) entity);
      }

      public void bind(final SupportSQLiteStatement statement, final UserCacheEntity entity) {
        // Indexes follow the INSERT column order: strings at 1 to 5, then the three counts and
        // cachedAt bound as longs.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUsername());
        statement.bindString(3, entity.getEmail());
        statement.bindString(4, entity.getAvatarUrl());
        statement.bindString(5, entity.getBio());
        statement.bindLong(6, entity.getPostsCount());
        statement.bindLong(7, entity.getFollowersCount());
        statement.bindLong(8, entity.getFollowingCount());
        statement.bindLong(9, entity.getCachedAt());
      }
    };
  }

  @Override
  public Object insertUsers(final List<UserCacheEntity> users,
      final Continuation<? super Unit> $completion) {
    // With true, the insert runs as a transactional write, and the caller suspends until it
    // completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list commits or none of it does: an exception on any row skips
        // setTransactionSuccessful, and endTransaction rolls the batch back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserCacheEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final String id, final Continuation<? super UserCacheEntity> $completion) {
    // LIMIT 1 and moveToFirst below read at most one row for this id.
    final String _sql = "SELECT * FROM user_cache WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets cancellation of the calling coroutine cancel the query that is in progress.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserCacheEntity>() {
      @Override
      public UserCacheEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Finding columns by name keeps the mapping right even if the table's column order
          // differs from the constructor's argument order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final UserCacheEntity _result;
          // An unknown id yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final int _tmpPostsCount;
            _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
            final int _tmpFollowersCount;
            _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            final int _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new UserCacheEntity(_tmpId,_tmpUsername,_tmpEmail,_tmpAvatarUrl,_tmpBio,_tmpPostsCount,_tmpFollowersCount,_tmpFollowingCount,_tmpCachedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released once the cursor closes, since this statement serves only this one lookup.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<UserCacheEntity>> observeUsers() {
    // Sorted by username ascending, so the list order stays the same across emissions whatever the
    // insert order was.
    final String _sql = "SELECT * FROM user_cache ORDER BY username ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a new list whenever user_cache is reported changed,
    // including after insertUsers.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_cache"}, new Callable<List<UserCacheEntity>>() {
      @Override
      public List<UserCacheEntity> call() throws Exception {
        // Each emission opens and closes its own cursor on the same reused statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Pre-sized to the row count; an empty table emits an empty list.
          final List<UserCacheEntity> _result = new ArrayList<UserCacheEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserCacheEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpBio;
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
            final int _tmpPostsCount;
            _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
            final int _tmpFollowersCount;
            _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            final int _tmpFollowingCount;
            _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new UserCacheEntity(_tmpId,_tmpUsername,_tmpEmail,_tmpAvatarUrl,_tmpBio,_tmpPostsCount,_tmpFollowersCount,_tmpFollowingCount,_tmpCachedAt);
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
        // The flow keeps this statement across all of its runs, so it is released only here, when
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  // Empty: every column maps straight to String, int or long, so no converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

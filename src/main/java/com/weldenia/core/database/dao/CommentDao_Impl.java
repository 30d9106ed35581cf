/*
 * Caches comments per post in the comments table through Room: it inserts or replaces rows,
 * deletes every row of one post, reads a post's comments once, and offers a Flow that re-reads
 * them. Both reads sort by createdAt ascending, so the oldest comment comes first. The constructor
 * builds two statements that later calls reuse: an insertion adapter for writes and a shared
 * delete statement for clearComments. Each write runs inside a database transaction, and each
 * suspending method finishes through a Kotlin Continuation.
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

import com.weldenia.core.database.entity.CommentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class CommentDao_Impl implements CommentDao {
    private final RoomDatabase __db;
    /**
     * Reusable insert statement; its bind positions 1 to 7 must match the column list in
     * createQuery.
     */
    private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;
    /**
     * Delete statement compiled once and handed out through acquire and release so that repeated
     * clears do not recompile the SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearComments;
    
    public CommentDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, CommentEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getPostId());
                statement.bindString(3, entity.getUserId());
                statement.bindString(4, entity.getUsername());
                // Every string column is bound with bindString, which expects a non-null value for
                // each of these fields.
                statement.bindString(5, entity.getText());
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getCachedAt());
            }

            @Override
            public String createQuery() {
                // A row that conflicts with an existing row on a unique key replaces it, so
                // inserting the same comments again refreshes them rather than failing.
                return "INSERT OR REPLACE INTO `comments` (`id`,`postId`,`userId`,`username`,`text`,`createdAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearComments = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder takes the postId, so only that post's comments are
                // removed.
                return "DELETE FROM comments WHERE postId = ?";
            }
        };
    }
    
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clearComments(final String postId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is shared by all callers of clearComments, so it is bound fresh on
                // each call and released in the outer finally even if the transaction throws.
                final SupportSQLiteStatement statement = __preparedStmtOfClearComments.acquire();
                statement.bindString(1, postId);
                Unit result;
                try {
                    __db.beginTransaction();
                    try {
                        // The number of deleted rows is ignored; clearing a post that has no
                        // comments deletes nothing and still commits.
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearComments.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object getComments(String postId, Continuation<? super List<CommentEntity>> continuation) {
        // The placeholder count 1 matches the single bindString on the next line; both are set
        // before the query runs off the calling thread.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM comments WHERE postId = ? ORDER BY createdAt ASC", 1);
        _statement.bindString(1, postId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<CommentEntity>>() {
            @Override
            public List<CommentEntity> call() {
                // false means the raw cursor is returned without Room wrapping it in a copy.
                final Cursor cursor = DBUtil.query(__db, _statement, false, null);
                ArrayList<CommentEntity> comments;
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                    // Sized to the row count; a post with no comments yields an empty list, never
                    // null.
                    comments = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // the order given by ORDER BY createdAt ASC, for example createdAt 2, 5 and
                    // then 9.
                    while (cursor.moveToNext()) {
                        final String commentId = cursor.getString(idIndex);
                        final String commentPostId = cursor.getString(postIdIndex);
                        final String userId = cursor.getString(userIdIndex);
                        final String username = cursor.getString(usernameIndex);
                        final String text = cursor.getString(textIndex);
                        final long createdAt = cursor.getLong(createdAtIndex);
                        final long cachedAt = cursor.getLong(cachedAtIndex);
                        comments.add(new CommentEntity(commentId, commentPostId, userId, username, text, createdAt, cachedAt));
                    }
                } finally {
                    cursor.close();
                    // The pooled query is released after this one read, unlike observeComments,
                    // which keeps its query for later re-runs.
                    _statement.release();
                }
                return comments;
            }
        }, continuation);
    }

    @Override
    public Object insertComments(final List<CommentEntity> comments, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The whole list is inserted in one transaction, so if any row fails,
                    // endTransaction rolls back the rows of this batch that were already written.
                    __insertionAdapterOfCommentEntity.insert(comments);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CommentEntity>> observeComments(String postId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM comments WHERE postId = ? ORDER BY createdAt ASC", 1);
        _statement.bindString(1, postId);
        // Watching the comments table means that any write to it, including one for a different
        // post, re-runs the query, and the Flow sends the new list to its collector.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"comments"}, new Callable<List<CommentEntity>>() {
            @Override
            public List<CommentEntity> call() {
                final Cursor cursor = DBUtil.query(__db, _statement, false, null);
                ArrayList<CommentEntity> comments;
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
                    comments = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String commentId = cursor.getString(idIndex);
                        final String commentPostId = cursor.getString(postIdIndex);
                        final String userId = cursor.getString(userIdIndex);
                        final String username = cursor.getString(usernameIndex);
                        final String text = cursor.getString(textIndex);
                        final long createdAt = cursor.getLong(createdAtIndex);
                        final long cachedAt = cursor.getLong(cachedAtIndex);
                        comments.add(new CommentEntity(commentId, commentPostId, userId, username, text, createdAt, cachedAt));
                    }
                } finally {
                    // Only the cursor is closed here, because the bound query must stay usable for
                    // the next re-run.
                    cursor.close();
                }
                return comments;
            }

            // The query is re-run on every change, so it is only released once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}

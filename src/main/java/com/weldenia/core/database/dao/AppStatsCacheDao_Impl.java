/*
 * Reads and writes one cached statistics row in the app_stats_cache table through Room, and
 * exposes both operations as suspending calls that finish through a Kotlin Continuation. The
 * constructor builds an insertion adapter holding an INSERT OR REPLACE statement, and upsert runs
 * it inside a transaction. get looks only at the row whose id is 'global', so a row stored under
 * another id is written but never read back here.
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

import com.weldenia.core.database.entity.AppStatsCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AppStatsCacheDao_Impl implements AppStatsCacheDao {
    /**
     * Database handle used for every query, every transaction and the insertion adapter.
     */
    private final RoomDatabase __db;
    /**
     * Reusable insert statement whose bind positions 1 to 5 follow the column order written in
     * createQuery; changing one side without the other would store values in the wrong columns.
     */
    private final EntityInsertionAdapter<AppStatsCacheEntity> __insertionAdapterOfAppStatsCacheEntity;
    
    public AppStatsCacheDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfAppStatsCacheEntity = new EntityInsertionAdapter<AppStatsCacheEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppStatsCacheEntity entity) {
                statement.bindString(1, entity.getId());
                // The int counters are widened to long by bindLong; get reads them back with
                // getInt.
                statement.bindLong(2, entity.getTotalPosts());
                statement.bindLong(3, entity.getTotalLikes());
                statement.bindLong(4, entity.getTotalComments());
                statement.bindLong(5, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row conflicts with an existing row on a
                // unique key, SQLite deletes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `app_stats_cache` (`id`,`totalPosts`,`totalLikes`,`totalComments`,`updatedAt`) VALUES (?,?,?,?,?)";
            }
        };
    }
    
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object get(Continuation<? super AppStatsCacheEntity> continuation) {
        // No bind arguments are declared (0) because the id is a literal in the SQL, so the same
        // single row is asked for on every call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_stats_cache WHERE id = 'global' LIMIT 1", 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<AppStatsCacheEntity>() {
            @Override
            public AppStatsCacheEntity call() {
                final Cursor cursor = DBUtil.query(__db, _statement, false, null);
                AppStatsCacheEntity entity;
                try {
                    // Columns are looked up by name rather than by position in SELECT *, and a
                    // missing column throws instead of reading the wrong field.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int totalPostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPosts");
                    final int totalLikesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLikes");
                    final int totalCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalComments");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // An empty table, or no 'global' row, leaves the cursor with no first row, so
                    // the suspended call resumes with null.
                    if (cursor.moveToFirst()) {
                        final String id = cursor.getString(idIndex);
                        final int totalPosts = cursor.getInt(totalPostsIndex);
                        final int totalLikes = cursor.getInt(totalLikesIndex);
                        final int totalComments = cursor.getInt(totalCommentsIndex);
                        final long updatedAt = cursor.getLong(updatedAtIndex);
                        entity = new AppStatsCacheEntity(id, totalPosts, totalLikes, totalComments, updatedAt);
                    } else {
                        entity = null;
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query happen even when reading
                    // throws; the query object must not be used after release.
                    cursor.close();
                    _statement.release();
                }
                return entity;
            }
        }, continuation);
    }

    @Override
    public Object upsert(final AppStatsCacheEntity stats, Continuation<? super Unit> continuation) {
        // true runs the callable as a write inside Room's transaction handling, unlike the false
        // passed by get.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction rolls back unless setTransactionSuccessful was reached, so a
                // failed insert leaves the old row unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppStatsCacheEntity.insert(stats);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}

package com.weldenia.core.database.dao;

import K3.a_2;

import L2.g_2;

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

import o4.p_2;

import s4.d_2;

/**
 * Room data access for the single-row app_stats_cache table.
 */
public final class AppStatsCacheDao_Impl implements AppStatsCacheDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppStatsCacheEntity> __insertionAdapterOfAppStatsCacheEntity;
    
    public AppStatsCacheDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfAppStatsCacheEntity = new EntityInsertionAdapter<AppStatsCacheEntity>(__db) {
            @Override
            public void bind(g_2 statement, AppStatsCacheEntity entity) {
                // Placeholder positions 1 to 5 follow the column list in createQuery; changing the
                // order on one side alone stores values in the wrong columns.
                statement.T(entity.getId(), 1);
                statement.J(2, entity.getTotalPosts());
                statement.J(3, entity.getTotalLikes());
                statement.J(4, entity.getTotalComments());
                statement.J(5, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing, which is what makes this an upsert.
                return "INSERT OR REPLACE INTO `app_stats_cache` (`id`,`totalPosts`,`totalLikes`,`totalComments`,`updatedAt`) VALUES (?,?,?,?,?)";
            }
        };
    }
    
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object get(d_2<? super AppStatsCacheEntity> continuation) {
        // The query is fixed to id 'global'. An entity upserted under any other id is stored but
        // never read back here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_stats_cache WHERE id = 'global' LIMIT 1", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.c(__db, cancellationSignal, new Callable<AppStatsCacheEntity>() {
            @Override
            public AppStatsCacheEntity call() {
                final Cursor cursor = a_2.K(__db, _statement);
                AppStatsCacheEntity entity;
                try {
                    final int idIndex = D4.a_2.u(cursor, "id");
                    final int totalPostsIndex = D4.a_2.u(cursor, "totalPosts");
                    final int totalLikesIndex = D4.a_2.u(cursor, "totalLikes");
                    final int totalCommentsIndex = D4.a_2.u(cursor, "totalComments");
                    final int updatedAtIndex = D4.a_2.u(cursor, "updatedAt");
                    // An empty table gives null, not an exception.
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
                    // The cursor and the query are released on every path, including a failed
                    // read. The statement is therefore single use.
                    cursor.close();
                    _statement.release();
                }
                return entity;
            }
        }, continuation);
    }

    @Override
    public Object upsert(final AppStatsCacheEntity stats, d_2<? super p_2> continuation) {
        return CoroutinesRoom.d(__db, new Callable<p_2>() {
            @Override
            public p_2 call() {
                // Without setTransactionSuccessful, endTransaction rolls back, so an insert that
                // throws leaves the old row in place.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppStatsCacheEntity.insert(stats);
                    __db.setTransactionSuccessful();
                    return p_2.a;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}

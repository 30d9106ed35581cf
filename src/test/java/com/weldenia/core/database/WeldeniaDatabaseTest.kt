/*
 * Exercises the Room database DatabaseModule builds: feed and comment DAOs read back what they
 * wrote, feed order, per-post clearing, a comments flow that emits after an insert, and migration
 * of a hand-written version 1 file to version 2. Each test opens the database through the app's
 * provider and closes it at the end.
 */
package com.weldenia.core.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.core.database.entity.CommentEntity
import com.weldenia.core.database.entity.FeedPostEntity
import com.weldenia.di.DatabaseModule
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WeldeniaDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Rows differ only in id, imageUrl, caption and createdAt, so order depends on createdAt
     * alone.
     */
    private fun post(id: String, createdAt: Long) = FeedPostEntity(
        id = id, userId = "u1", username = "ann", userAvatarUrl = "", imageUrl = "https://img/$id",
        caption = "c$id", likeCount = 0, commentCount = 0, isLiked = false, createdAt = createdAt
    )

    @Test
    fun writesAndReadsThroughDaos_andFlowEmitsTheChange() = runBlocking {
        val db = DatabaseModule.provideDatabase(context)
        val feedDao = DatabaseModule.provideFeedDao(db)
        val commentDao = DatabaseModule.provideCommentDao(db)

        feedDao.insertPosts(listOf(post("p1", 1), post("p2", 2)))
        feedDao.updateLike("p1", true, 5)
        // Newest first: p2 (createdAt 2) before p1 (createdAt 1), and the like update changes no
        // order.
        assertEquals(listOf("p2", "p1"), feedDao.getFeed().map { it.id })
        val p1 = feedDao.getPost("p1")!!
        assertTrue(p1.isLiked)
        assertEquals(5, p1.likeCount)
        assertNull(feedDao.getPost("missing"))

        // UNDISPATCHED subscribes before the insert below; it waits up to 10 s for p1 to have two
        // comments.
        val comments = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { commentDao.observeComments("p1").first { it.size == 2 } }
        }
        assertTrue(commentDao.getComments("p1").isEmpty())
        commentDao.insertComments(listOf(
            CommentEntity("c2", "p1", "u2", "bob", "second", createdAt = 20),
            CommentEntity("c1", "p1", "u3", "eve", "first", createdAt = 10),
            CommentEntity("c3", "p2", "u2", "bob", "other post", createdAt = 5)
        ))
        // c3 is p2's, so p1 gets two, oldest first: c1 at 10, then c2 at 20, despite insertion
        // order.
        assertEquals(listOf("first", "second"), comments.await().map { it.text })
        commentDao.clearComments("p1")
        assertTrue(commentDao.getComments("p1").isEmpty())
        // Clearing p1 leaves p2's comment.
        assertEquals(listOf("c3"), commentDao.getComments("p2").map { it.id })
        db.close()
    }

    @Test
    fun version1FileIsMigrated() = runBlocking {
        // Writes a version 1 file at the app database's path before Room opens it: the two old
        // tables and one feed row.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("weldenia_database").apply { parentFile?.mkdirs() }, null).use { v1 ->
            v1.execSQL("CREATE TABLE feed_posts (id TEXT NOT NULL, userId TEXT NOT NULL, username TEXT NOT NULL, userAvatarUrl TEXT NOT NULL, imageUrl TEXT NOT NULL, caption TEXT NOT NULL, likeCount INTEGER NOT NULL, commentCount INTEGER NOT NULL, isLiked INTEGER NOT NULL, createdAt INTEGER NOT NULL, cachedAt INTEGER NOT NULL, PRIMARY KEY(id))")
            v1.execSQL("CREATE TABLE user_posts (id TEXT NOT NULL, userId TEXT NOT NULL, imageUrl TEXT NOT NULL, caption TEXT NOT NULL, likeCount INTEGER NOT NULL, createdAt INTEGER NOT NULL, PRIMARY KEY(id))")
            v1.execSQL("INSERT INTO feed_posts VALUES ('old', 'u1', 'ann', '', 'https://img/old', 'kept', 3, 1, 1, 7, 8)")
            v1.version = 1
        }

        val db = DatabaseModule.provideDatabase(context)
        val old = DatabaseModule.provideFeedDao(db).getPost("old")!!
        assertEquals("kept", old.caption)
        // Columns added by the migration take defaults on the old row: status active, updatedAt 0,
        // no file id.
        assertEquals("active", old.status)
        assertEquals(0L, old.updatedAt)
        assertNull(old.telegramFileId)
        assertEquals(2, db.openHelper.readableDatabase.version)
        db.close()
    }
}

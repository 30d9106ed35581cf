/*
 * Defines the SQLite schema for ten local tables and opens the database through Room, checking on
 * each open that the tables on disk match the expected layout. Room builds an open helper from
 * createOpenHelper, and that helper drives the Delegate: createAllTables on a fresh file, the
 * migrate hooks and onValidateSchema on an upgrade, and onOpen once the database is ready. onOpen
 * stores the opened database and starts change tracking over the same ten tables that
 * createInvalidationTracker lists. Each DAO getter returns one lazily built implementation bound
 * to this instance. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.weldenia.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.weldenia.core.database.dao.AppStatsCacheDao
import com.weldenia.core.database.dao.AppStatsCacheDao_Impl
import com.weldenia.core.database.dao.CommentDao
import com.weldenia.core.database.dao.CommentDao_Impl
import com.weldenia.core.database.dao.FeedDao
import com.weldenia.core.database.dao.FeedDao_Impl
import com.weldenia.core.database.dao.ImageCacheDao
import com.weldenia.core.database.dao.ImageCacheDao_Impl
import com.weldenia.core.database.dao.NotificationCacheDao
import com.weldenia.core.database.dao.NotificationCacheDao_Impl
import com.weldenia.core.database.dao.SubscriptionDao
import com.weldenia.core.database.dao.SubscriptionDao_Impl
import com.weldenia.core.database.dao.SyncMetadataDao
import com.weldenia.core.database.dao.SyncMetadataDao_Impl
import com.weldenia.core.database.dao.UserCacheDao
import com.weldenia.core.database.dao.UserCacheDao_Impl
import com.weldenia.core.database.dao.UserPostDao
import com.weldenia.core.database.dao.UserPostDao_Impl
import com.weldenia.core.database.dao.WidgetCacheDao
import com.weldenia.core.database.dao.WidgetCacheDao_Impl

/**
 * Each DAO field is a Kotlin lazy whose block passes this database to the DAO implementation. The
 * default lazy mode is synchronized, so concurrent first calls still share one DAO per database,
 * and a DAO that is never requested is never built.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
class WeldeniaDatabase_Impl : WeldeniaDatabase() {
  /**
   * Backs feedDao(). The FeedDao_Impl is built on the first call and reused after that.
   */
  private val _feedDao: Lazy<FeedDao> = lazy {
    FeedDao_Impl(this)
  }

  private val _userPostDao: Lazy<UserPostDao> = lazy {
    UserPostDao_Impl(this)
  }

  private val _userCacheDao: Lazy<UserCacheDao> = lazy {
    UserCacheDao_Impl(this)
  }

  private val _commentDao: Lazy<CommentDao> = lazy {
    CommentDao_Impl(this)
  }

  private val _widgetCacheDao: Lazy<WidgetCacheDao> = lazy {
    WidgetCacheDao_Impl(this)
  }

  private val _imageCacheDao: Lazy<ImageCacheDao> = lazy {
    ImageCacheDao_Impl(this)
  }

  private val _syncMetadataDao: Lazy<SyncMetadataDao> = lazy {
    SyncMetadataDao_Impl(this)
  }

  private val _subscriptionDao: Lazy<SubscriptionDao> = lazy {
    SubscriptionDao_Impl(this)
  }

  private val _notificationCacheDao: Lazy<NotificationCacheDao> = lazy {
    NotificationCacheDao_Impl(this)
  }

  private val _appStatsCacheDao: Lazy<AppStatsCacheDao> = lazy {
    AppStatsCacheDao_Impl(this)
  }

  /**
   * Builds the helper that opens the file. The callback checks and repairs the schema, and the
   * factory from the configuration produces the concrete helper. Room calls this while setting up
   * the database, before any DAO query runs.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 passed to Delegate is the schema version. When a file's stored version is lower,
    // RoomOpenHelper runs migrations and then onValidateSchema instead of createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      // Runs only on a new, empty file. The IF NOT EXISTS clauses make a repeated call harmless.
      // The statements must stay identical to the expectations in onValidateSchema, or the next
      // open of the same file will fail validation.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The nullable columns are the ones written without NOT NULL (telegramFileId here), and
        // they match the false notNull flags in onValidateSchema. For example, adding NOT NULL to
        // telegramFileId here but not there would make every later open report a mismatch on
        // feed_posts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_posts` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `username` TEXT NOT NULL, `userAvatarUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `telegramFileId` TEXT, `caption` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_posts` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `telegramFileId` TEXT, `caption` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_cache` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `bio` TEXT NOT NULL, `postsCount` INTEGER NOT NULL, `followersCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` TEXT NOT NULL, `postId` TEXT NOT NULL, `userId` TEXT NOT NULL, `username` TEXT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The index comes after its table because SQLite cannot index a table that does not exist
        // yet. It is not unique, so one postId can have many comments.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_postId` ON `comments` (`postId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_cache` (`id` TEXT NOT NULL, `postId` TEXT NOT NULL, `authorId` TEXT NOT NULL, `telegramFileId` TEXT, `imageLocalPath` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `caption` TEXT NOT NULL, `friendName` TEXT NOT NULL, `friendId` TEXT, `showHeart` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `reactionEmoji` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_cache` (`telegramFileId` TEXT NOT NULL, `localPath` TEXT NOT NULL, `remoteUrl` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`telegramFileId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_metadata` (`key` TEXT NOT NULL, `lastSyncAt` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `followerId` TEXT NOT NULL, `followingId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The unique index rejects a second row with the same followerId and followingId pair even
        // when its id differs. An insert of (a, b) under a new id fails, or replaces the old row,
        // depending on the DAO's conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_followerId_followingId` ON `subscriptions` (`followerId`, `followingId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_cache` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_stats_cache` (`id` TEXT NOT NULL, `totalPosts` INTEGER NOT NULL, `totalLikes` INTEGER NOT NULL, `totalComments` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table lives outside the entity list, so dropAllTables, clearAllTables and
        // the invalidation tracker leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id. The hash written here is the
        // first hash passed to RoomOpenHelper below, which compares the stored value on later
        // opens to detect a schema change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8c397c8a89d3900a0d7a60569452aa1')")
      }

      // Used when a destructive fallback discards old data on a version change. Once the tables
      // are dropped, RoomOpenHelper recreates them through createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `feed_posts`")
        db.execSQL("DROP TABLE IF EXISTS `user_posts`")
        db.execSQL("DROP TABLE IF EXISTS `user_cache`")
        db.execSQL("DROP TABLE IF EXISTS `comments`")
        db.execSQL("DROP TABLE IF EXISTS `widget_cache`")
        db.execSQL("DROP TABLE IF EXISTS `image_cache`")
        db.execSQL("DROP TABLE IF EXISTS `sync_metadata`")
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`")
        db.execSQL("DROP TABLE IF EXISTS `notification_cache`")
        db.execSQL("DROP TABLE IF EXISTS `app_stats_cache`")
        // The listener list is read into a local first, then null-checked before iterating.
        // Listeners hear about the destructive migration only after every drop has run.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so listeners can seed rows into tables
      // that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onCreate(db)
          }
        }
      }

      // Runs after creation or migration and validation have finished. This is the point where the
      // database becomes usable through this instance.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be set before the tracker is initialized and before listeners run,
        // because both may use the open database through this instance.
        mDatabase = db
        // Sets up the change-tracking structures on this connection, so that writes to the tables
        // in createInvalidationTracker notify observers of queries on those tables.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onOpen(db)
          }
        }
      }

      // Runs before any migration step. Any FTS sync triggers are removed so migration SQL can
      // alter tables without firing them. None of the tables here are FTS tables, so normally
      // nothing is removed.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing runs after migrations; validation follows directly.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each expected table description with what TableInfo.read finds in the file, in
      // the same order as createAllTables. It returns at the first mismatch, with the entity name
      // and both descriptions, so only one bad table is reported per open. A false result makes
      // RoomOpenHelper fail the open instead of using a damaged schema.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 14 is only an initial size for the map and equals the number of columns.
        // TableInfo equality compares the column contents, not the map size.
        val _columnsFeedPosts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        // The Column arguments are name, SQL type, notNull, primary key position, default value
        // and how the column was created. Position 1 marks id as the only primary key column, and
        // 0 means the column is not part of the key.
        _columnsFeedPosts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFeedPosts.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsFeedPosts.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsFeedPosts.put("userAvatarUrl", TableInfo.Column("userAvatarUrl", "TEXT", true, 0, null, 1))
        _columnsFeedPosts.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        // notNull is false because this column is nullable in the CREATE statement. A file where
        // it was NOT NULL would fail this check.
        _columnsFeedPosts.put("telegramFileId", TableInfo.Column("telegramFileId", "TEXT", false, 0, null, 1))
        _columnsFeedPosts.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, 1))
        _columnsFeedPosts.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsFeedPosts.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsFeedPosts.put("isLiked", TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1))
        _columnsFeedPosts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsFeedPosts.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        _columnsFeedPosts.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsFeedPosts.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        // Empty sets mean the expected table has no foreign keys and no indices. An index added by
        // hand to feed_posts in an existing file would make the comparison fail.
        val _foreignKeysFeedPosts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFeedPosts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFeedPosts: TableInfo = TableInfo("feed_posts", _columnsFeedPosts,
            _foreignKeysFeedPosts, _indicesFeedPosts)
        // Reads the column, foreign key and index metadata of the table as it currently exists in
        // the opened file.
        val _existingFeedPosts: TableInfo = TableInfo.read(db, "feed_posts")
        // If an upgrade left feed_posts with 13 columns, the column maps differ here and the
        // method stops before looking at any later table.
        if (!_infoFeedPosts.equals(_existingFeedPosts)) {
          // The class name in the message identifies the mapped entity. The Expected and Found
          // parts print both descriptions so they can be compared.
          return RoomOpenHelper.ValidationResult(false, "feed_posts(com.weldenia.core.database.entity.FeedPostEntity).\n Expected:\n" +
              _infoFeedPosts + "\n Found:\n" + _existingFeedPosts)
        }
        // user_posts has seven columns and no indices. The same build, read and compare steps
        // repeat for each table.
        val _columnsUserPosts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsUserPosts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUserPosts.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsUserPosts.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsUserPosts.put("telegramFileId", TableInfo.Column("telegramFileId", "TEXT", false, 0, null, 1))
        _columnsUserPosts.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, 1))
        _columnsUserPosts.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsUserPosts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysUserPosts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserPosts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserPosts: TableInfo = TableInfo("user_posts", _columnsUserPosts, _foreignKeysUserPosts,
            _indicesUserPosts)
        val _existingUserPosts: TableInfo = TableInfo.read(db, "user_posts")
        if (!_infoUserPosts.equals(_existingUserPosts)) {
          return RoomOpenHelper.ValidationResult(false, "user_posts(com.weldenia.core.database.entity.UserPostEntity).\n Expected:\n" +
              _infoUserPosts + "\n Found:\n" + _existingUserPosts)
        }
        // For user_cache, the count columns are INTEGER NOT NULL, so missing values have to be
        // filled in before a row can be stored.
        val _columnsUserCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsUserCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUserCache.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsUserCache.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        _columnsUserCache.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1))
        _columnsUserCache.put("bio", TableInfo.Column("bio", "TEXT", true, 0, null, 1))
        _columnsUserCache.put("postsCount", TableInfo.Column("postsCount", "INTEGER", true, 0, null, 1))
        _columnsUserCache.put("followersCount", TableInfo.Column("followersCount", "INTEGER", true, 0, null,
            1))
        _columnsUserCache.put("followingCount", TableInfo.Column("followingCount", "INTEGER", true, 0, null,
            1))
        _columnsUserCache.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysUserCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserCache: TableInfo = TableInfo("user_cache", _columnsUserCache, _foreignKeysUserCache,
            _indicesUserCache)
        val _existingUserCache: TableInfo = TableInfo.read(db, "user_cache")
        if (!_infoUserCache.equals(_existingUserCache)) {
          return RoomOpenHelper.ValidationResult(false, "user_cache(com.weldenia.core.database.entity.UserCacheEntity).\n Expected:\n" +
              _infoUserCache + "\n Found:\n" + _existingUserCache)
        }
        // comments is one of the two tables whose expected description includes an index.
        val _columnsComments: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsComments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsComments.put("postId", TableInfo.Column("postId", "TEXT", true, 0, null, 1))
        _columnsComments.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsComments.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsComments.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsComments.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsComments.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysComments: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesComments: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The index is listed as not unique, on postId, ascending, matching the CREATE INDEX
        // statement. Changing the uniqueness or the column order in only one of the two places
        // fails validation.
        _indicesComments.add(TableInfo.Index("index_comments_postId", false, listOf("postId"), listOf("ASC")))
        val _infoComments: TableInfo = TableInfo("comments", _columnsComments, _foreignKeysComments,
            _indicesComments)
        val _existingComments: TableInfo = TableInfo.read(db, "comments")
        if (!_infoComments.equals(_existingComments)) {
          return RoomOpenHelper.ValidationResult(false, "comments(com.weldenia.core.database.entity.CommentEntity).\n Expected:\n" +
              _infoComments + "\n Found:\n" + _existingComments)
        }
        // widget_cache has three nullable columns: telegramFileId, friendId and reactionEmoji.
        val _columnsWidgetCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsWidgetCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsWidgetCache.put("postId", TableInfo.Column("postId", "TEXT", true, 0, null, 1))
        _columnsWidgetCache.put("authorId", TableInfo.Column("authorId", "TEXT", true, 0, null, 1))
        _columnsWidgetCache.put("telegramFileId", TableInfo.Column("telegramFileId", "TEXT", false, 0, null,
            1))
        _columnsWidgetCache.put("imageLocalPath", TableInfo.Column("imageLocalPath", "TEXT", true, 0, null,
            1))
        _columnsWidgetCache.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsWidgetCache.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, 1))
        _columnsWidgetCache.put("friendName", TableInfo.Column("friendName", "TEXT", true, 0, null, 1))
        _columnsWidgetCache.put("friendId", TableInfo.Column("friendId", "TEXT", false, 0, null, 1))
        _columnsWidgetCache.put("showHeart", TableInfo.Column("showHeart", "INTEGER", true, 0, null, 1))
        _columnsWidgetCache.put("isLiked", TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1))
        _columnsWidgetCache.put("reactionEmoji", TableInfo.Column("reactionEmoji", "TEXT", false, 0, null, 1))
        _columnsWidgetCache.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysWidgetCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWidgetCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWidgetCache: TableInfo = TableInfo("widget_cache", _columnsWidgetCache,
            _foreignKeysWidgetCache, _indicesWidgetCache)
        val _existingWidgetCache: TableInfo = TableInfo.read(db, "widget_cache")
        if (!_infoWidgetCache.equals(_existingWidgetCache)) {
          return RoomOpenHelper.ValidationResult(false, "widget_cache(com.weldenia.core.database.entity.WidgetCacheEntity).\n Expected:\n" +
              _infoWidgetCache + "\n Found:\n" + _existingWidgetCache)
        }
        // image_cache is keyed by telegramFileId instead of an id column, so each file id can have
        // at most one cached local path.
        val _columnsImageCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // telegramFileId is NOT NULL here because it is the primary key, whereas the same-named
        // columns in other tables are nullable.
        _columnsImageCache.put("telegramFileId", TableInfo.Column("telegramFileId", "TEXT", true, 1, null, 1))
        _columnsImageCache.put("localPath", TableInfo.Column("localPath", "TEXT", true, 0, null, 1))
        _columnsImageCache.put("remoteUrl", TableInfo.Column("remoteUrl", "TEXT", false, 0, null, 1))
        _columnsImageCache.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysImageCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesImageCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoImageCache: TableInfo = TableInfo("image_cache", _columnsImageCache, _foreignKeysImageCache,
            _indicesImageCache)
        val _existingImageCache: TableInfo = TableInfo.read(db, "image_cache")
        if (!_infoImageCache.equals(_existingImageCache)) {
          return RoomOpenHelper.ValidationResult(false, "image_cache(com.weldenia.core.database.entity.ImageCacheEntity).\n Expected:\n" +
              _infoImageCache + "\n Found:\n" + _existingImageCache)
        }
        // sync_metadata is keyed by a text key and holds a last sync time and a last page number
        // for each key.
        val _columnsSyncMetadata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSyncMetadata.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsSyncMetadata.put("lastSyncAt", TableInfo.Column("lastSyncAt", "INTEGER", true, 0, null, 1))
        _columnsSyncMetadata.put("lastPage", TableInfo.Column("lastPage", "INTEGER", true, 0, null, 1))
        val _foreignKeysSyncMetadata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSyncMetadata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSyncMetadata: TableInfo = TableInfo("sync_metadata", _columnsSyncMetadata,
            _foreignKeysSyncMetadata, _indicesSyncMetadata)
        val _existingSyncMetadata: TableInfo = TableInfo.read(db, "sync_metadata")
        if (!_infoSyncMetadata.equals(_existingSyncMetadata)) {
          return RoomOpenHelper.ValidationResult(false, "sync_metadata(com.weldenia.core.database.entity.SyncMetadataEntity).\n Expected:\n" +
              _infoSyncMetadata + "\n Found:\n" + _existingSyncMetadata)
        }
        // subscriptions has its own id as the primary key. Uniqueness of the follower and
        // following pair comes only from the index below.
        val _columnsSubscriptions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSubscriptions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSubscriptions.put("followerId", TableInfo.Column("followerId", "TEXT", true, 0, null, 1))
        _columnsSubscriptions.put("followingId", TableInfo.Column("followingId", "TEXT", true, 0, null, 1))
        _columnsSubscriptions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsSubscriptions.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysSubscriptions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSubscriptions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // true marks the index as unique. The column list order (followerId, then followingId)
        // must match the CREATE statement for the comparison to pass.
        _indicesSubscriptions.add(TableInfo.Index("index_subscriptions_followerId_followingId", true,
            listOf("followerId", "followingId"), listOf("ASC", "ASC")))
        val _infoSubscriptions: TableInfo = TableInfo("subscriptions", _columnsSubscriptions,
            _foreignKeysSubscriptions, _indicesSubscriptions)
        val _existingSubscriptions: TableInfo = TableInfo.read(db, "subscriptions")
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return RoomOpenHelper.ValidationResult(false, "subscriptions(com.weldenia.core.database.entity.SubscriptionEntity).\n Expected:\n" +
              _infoSubscriptions + "\n Found:\n" + _existingSubscriptions)
        }
        // notification_cache stores isRead as INTEGER NOT NULL, so every row carries an explicit
        // read flag.
        val _columnsNotificationCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsNotificationCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotificationCache.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsNotificationCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotificationCache.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsNotificationCache.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsNotificationCache.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
        _columnsNotificationCache.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsNotificationCache.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotificationCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotificationCache: TableInfo = TableInfo("notification_cache", _columnsNotificationCache,
            _foreignKeysNotificationCache, _indicesNotificationCache)
        val _existingNotificationCache: TableInfo = TableInfo.read(db, "notification_cache")
        if (!_infoNotificationCache.equals(_existingNotificationCache)) {
          return RoomOpenHelper.ValidationResult(false, "notification_cache(com.weldenia.core.database.entity.NotificationCacheEntity).\n Expected:\n" +
              _infoNotificationCache + "\n Found:\n" + _existingNotificationCache)
        }
        // app_stats_cache is the last table checked. Passing it means every table matched.
        val _columnsAppStatsCache: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsAppStatsCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAppStatsCache.put("totalPosts", TableInfo.Column("totalPosts", "INTEGER", true, 0, null, 1))
        _columnsAppStatsCache.put("totalLikes", TableInfo.Column("totalLikes", "INTEGER", true, 0, null, 1))
        _columnsAppStatsCache.put("totalComments", TableInfo.Column("totalComments", "INTEGER", true, 0, null,
            1))
        _columnsAppStatsCache.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppStatsCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAppStatsCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAppStatsCache: TableInfo = TableInfo("app_stats_cache", _columnsAppStatsCache,
            _foreignKeysAppStatsCache, _indicesAppStatsCache)
        val _existingAppStatsCache: TableInfo = TableInfo.read(db, "app_stats_cache")
        if (!_infoAppStatsCache.equals(_existingAppStatsCache)) {
          return RoomOpenHelper.ValidationResult(false, "app_stats_cache(com.weldenia.core.database.entity.AppStatsCacheEntity).\n Expected:\n" +
              _infoAppStatsCache + "\n Found:\n" + _existingAppStatsCache)
        }
        // A true result with no message lets RoomOpenHelper finish opening and go on to onOpen.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c8c397c8a89d3900a0d7a60569452aa1", "fa90f51af8ac0e56a71933efc0de0b20")
    // Takes the context and file name from the Room configuration. The two false values turn off
    // the no-backup directory and data-loss recovery for this file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(
        config.context, config.name, _openCallback, false, false)
    // Which SQLite helper is used depends on the factory in the configuration. This class only
    // supplies the callback and the settings.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists every table whose writes should invalidate observed queries. A table left out here would
   * never trigger a refresh of queries that read from it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // The map has no entries because there are no FTS shadow tables, and the next map is empty
    // because there are no database views.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_posts", "user_posts", "user_cache",
        "comments", "widget_cache", "image_cache", "sync_metadata", "subscriptions",
        "notification_cache", "app_stats_cache")
  }

  /**
   * Removes all rows but keeps the tables, their indices and room_master_table, so the schema
   * stays valid for the next open.
   */
  public override fun clearAllTables() {
    // Blocking disk work is rejected on the main thread before any transaction starts.
    super.assertNotMainThread()
    // Uses the writable connection of the helper built by createOpenHelper, which opens the file
    // if it is not open yet.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All the DELETEs share one transaction, so readers see either every table full or every
      // table empty, never a mix.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `feed_posts`")
      _db.execSQL("DELETE FROM `user_posts`")
      _db.execSQL("DELETE FROM `user_cache`")
      _db.execSQL("DELETE FROM `comments`")
      _db.execSQL("DELETE FROM `widget_cache`")
      _db.execSQL("DELETE FROM `image_cache`")
      _db.execSQL("DELETE FROM `sync_metadata`")
      _db.execSQL("DELETE FROM `subscriptions`")
      _db.execSQL("DELETE FROM `notification_cache`")
      _db.execSQL("DELETE FROM `app_stats_cache`")
      // Marks the transaction as committed. If any DELETE throws before this line, endTransaction
      // in the finally block rolls back every table.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs on both success and failure, so the transaction is always closed
      // before the checkpoint and VACUUM.
      super.endTransaction()
      // Flush the WAL and compact the file unless an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses to run VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the compaction is skipped and only the checkpoint runs.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this
   * map to check that the needed converters were supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FeedDao::class.java, FeedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserPostDao::class.java, UserPostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserCacheDao::class.java, UserCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommentDao::class.java, CommentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WidgetCacheDao::class.java, WidgetCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ImageCacheDao::class.java, ImageCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncMetadataDao::class.java, SyncMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubscriptionDao::class.java, SubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationCacheDao::class.java,
        NotificationCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AppStatsCacheDao::class.java,
        AppStatsCacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration spec classes are needed.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is always empty, so any version upgrade has to use migrations or fallback rules set
   * up elsewhere.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading .value builds the DAO on the first call and returns the same instance on later calls.
   * The other getters below follow the same pattern.
   */
  public override fun feedDao(): FeedDao = _feedDao.value

  public override fun userPostDao(): UserPostDao = _userPostDao.value

  public override fun userCacheDao(): UserCacheDao = _userCacheDao.value

  public override fun commentDao(): CommentDao = _commentDao.value

  public override fun widgetCacheDao(): WidgetCacheDao = _widgetCacheDao.value

  public override fun imageCacheDao(): ImageCacheDao = _imageCacheDao.value

  public override fun syncMetadataDao(): SyncMetadataDao = _syncMetadataDao.value

  public override fun subscriptionDao(): SubscriptionDao = _subscriptionDao.value

  public override fun notificationCacheDao(): NotificationCacheDao = _notificationCacheDao.value

  /**
   * appStatsCacheDao() reuses one AppStatsCacheDao_Impl per database, like the other getters.
   */
  public override fun appStatsCacheDao(): AppStatsCacheDao = _appStatsCacheDao.value
}

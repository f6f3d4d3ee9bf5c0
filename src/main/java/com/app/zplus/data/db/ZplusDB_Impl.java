/*
 * Implements the database's four tables, which are created, validated, tracked and cleared as one
 * set. createOpenHelper hands a RoomOpenHelper delegate to the configured helper factory, which
 * calls back into the delegate to create, migrate and open the file. onOpen then stores the
 * connection and starts the tracker built by createInvalidationTracker. clearAllTables empties
 * every table in one transaction, and getDao lazily builds one DAO bound to this database. Table
 * names and columns must match across createAllTables, validateMigration, the tracker,
 * dropAllTables and clearAllTables.
 */
package com.app.zplus.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ZplusDB_Impl extends ZplusDB {
  /**
   * Written only under the lock in getDao; volatile so a thread reading it outside the lock sees a
   * fully built DAO.
   */
  private volatile ZplusDao _zplusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and matches version = 1 on the database annotation. The first
    // hash after the delegate is the identity hash that createAllTables stores, and it is checked
    // against the stored row whenever an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op for a table already present. Only id is NOT
        // NULL, so every other column accepts null, as validateMigration mirrors with notNull
        // false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveChannels` (`id` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER, `direct_source` TEXT, `tv_archive_duration` INTEGER, `isFavorites` INTEGER, PRIMARY KEY(`id`))");
        // liveCategories is the only table keyed by TEXT, and locked is the only NOT NULL column
        // outside a primary key in any of the four tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCategories` (`id` TEXT NOT NULL, `name` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodMovies` (`id` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `isFavorites` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodSeries` (`id` INTEGER NOT NULL, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `isFavorites` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row in the master table, so recreating the tables overwrites
        // the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9f0d57f842411de29e4d0faf37d9e451\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `liveChannels`");
        _db.execSQL("DROP TABLE IF EXISTS `liveCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `vodMovies`");
        _db.execSQL("DROP TABLE IF EXISTS `vodSeries`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialised before the callbacks run, so a
        // callback that queries through this database finds it open and observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLiveChannels = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, type affinity, NOT NULL flag and primary key position.
        // Here id is NOT NULL and is the first key column (1); name is nullable and outside the
        // key (0). The map capacity of 12 equals the column count.
        _columnsLiveChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLiveChannels.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLiveChannels.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsLiveChannels.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsLiveChannels.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsLiveChannels.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsLiveChannels.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsLiveChannels.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0));
        _columnsLiveChannels.put("tv_archive", new TableInfo.Column("tv_archive", "INTEGER", false, 0));
        _columnsLiveChannels.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0));
        _columnsLiveChannels.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "INTEGER", false, 0));
        _columnsLiveChannels.put("isFavorites", new TableInfo.Column("isFavorites", "INTEGER", false, 0));
        // Both sets are empty, so a table found with any foreign key or index fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannels = new TableInfo("liveChannels", _columnsLiveChannels, _foreignKeysLiveChannels, _indicesLiveChannels);
        // A missing table reads back with no columns and therefore fails the equals check.
        final TableInfo _existingLiveChannels = TableInfo.read(_db, "liveChannels");
        if (! _infoLiveChannels.equals(_existingLiveChannels)) {
          throw new IllegalStateException("Migration didn't properly handle liveChannels(com.app.zplus.data.model.LiveChannelsModel).\n"
                  + " Expected:\n" + _infoLiveChannels + "\n"
                  + " Found:\n" + _existingLiveChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsLiveCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLiveCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLiveCategories.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        _columnsLiveCategories.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveCategories = new TableInfo("liveCategories", _columnsLiveCategories, _foreignKeysLiveCategories, _indicesLiveCategories);
        final TableInfo _existingLiveCategories = TableInfo.read(_db, "liveCategories");
        if (! _infoLiveCategories.equals(_existingLiveCategories)) {
          throw new IllegalStateException("Migration didn't properly handle liveCategories(com.app.zplus.data.model.LiveCategoriesModel).\n"
                  + " Expected:\n" + _infoLiveCategories + "\n"
                  + " Found:\n" + _existingLiveCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsVodMovies = new HashMap<String, TableInfo.Column>(13);
        _columnsVodMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVodMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVodMovies.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsVodMovies.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsVodMovies.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsVodMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsVodMovies.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0));
        _columnsVodMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsVodMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsVodMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0));
        _columnsVodMovies.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0));
        _columnsVodMovies.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0));
        _columnsVodMovies.put("isFavorites", new TableInfo.Column("isFavorites", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodMovies = new TableInfo("vodMovies", _columnsVodMovies, _foreignKeysVodMovies, _indicesVodMovies);
        final TableInfo _existingVodMovies = TableInfo.read(_db, "vodMovies");
        if (! _infoVodMovies.equals(_existingVodMovies)) {
          throw new IllegalStateException("Migration didn't properly handle vodMovies(com.app.zplus.data.model.VodMoviesModel).\n"
                  + " Expected:\n" + _infoVodMovies + "\n"
                  + " Found:\n" + _existingVodMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsVodSeries = new HashMap<String, TableInfo.Column>(16);
        _columnsVodSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVodSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVodSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0));
        _columnsVodSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsVodSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0));
        _columnsVodSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0));
        _columnsVodSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0));
        _columnsVodSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsVodSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
        _columnsVodSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0));
        _columnsVodSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsVodSeries.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0));
        _columnsVodSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0));
        _columnsVodSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0));
        _columnsVodSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsVodSeries.put("isFavorites", new TableInfo.Column("isFavorites", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodSeries = new TableInfo("vodSeries", _columnsVodSeries, _foreignKeysVodSeries, _indicesVodSeries);
        final TableInfo _existingVodSeries = TableInfo.read(_db, "vodSeries");
        if (! _infoVodSeries.equals(_existingVodSeries)) {
          throw new IllegalStateException("Migration didn't properly handle vodSeries(com.app.zplus.data.model.VodSeriesModel).\n"
                  + " Expected:\n" + _infoVodSeries + "\n"
                  + " Found:\n" + _existingVodSeries);
        }
      }
    }, "9f0d57f842411de29e4d0faf37d9e451", "ed5c65c6aee0aa787f73792307d11031");
    // The file name comes from the configuration; with a null name the helper opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "liveChannels","liveCategories","vodMovies","vodSeries");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since this deletes whole
    // tables and may run VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together: if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `liveChannels`");
      _db.execSQL("DELETE FROM `liveCategories`");
      _db.execSQL("DELETE FROM `vodMovies`");
      _db.execSQL("DELETE FROM `vodSeries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection. In that case the deletes commit or roll back with the outer
      // transaction, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZplusDao getDao() {
    if (_zplusDao != null) {
      return _zplusDao;
    } else {
      synchronized(this) {
        if(_zplusDao == null) {
          _zplusDao = new ZplusDao_Impl(this);
        }
        return _zplusDao;
      }
    }
  }
}

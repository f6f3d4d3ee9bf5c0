/*
 * Maps four SQLite tables (liveChannels, liveCategories, vodMovies and vodSeries) to and from
 * their model objects, implementing ZplusDao on top of a RoomDatabase. The constructor builds one
 * insertion adapter and one deletion adapter per table. Each adapter holds the SQL text and a bind
 * routine that copies model getters into numbered statement parameters. The insert and delete
 * methods run those adapters inside a transaction on the shared database. The read methods acquire
 * a pooled query, open a cursor, find column positions by name, turn each row back into a model,
 * and close the cursor and release the query in a finally block. Nullable Boolean favorites flags
 * are stored as 1, 0 or NULL and read back as true for any non-zero value.
 */
package com.app.zplus.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.model.LiveChannelsModel;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.data.model.VodSeriesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZplusDao_Impl implements ZplusDao {
  // The one database that every adapter and query method works against. The adapters are given it
  // in their constructors, so the statements they compile take part in the transactions the DAO
  // methods open on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertLiveChannels call; it holds the
  // liveChannels INSERT text and the routine that fills its twelve parameters.
  private final EntityInsertionAdapter<LiveChannelsModel> __insertionAdapterOfLiveChannelsModel;

  // Serves insertLiveCategory; its bind routine differs from the other three because the category
  // id is a String.
  private final EntityInsertionAdapter<LiveCategoriesModel> __insertionAdapterOfLiveCategoriesModel;

  // Serves insertVodMovies with a thirteen-column INSERT into vodMovies.
  private final EntityInsertionAdapter<VodMoviesModel> __insertionAdapterOfVodMoviesModel;

  // Serves insertVodSeries with a sixteen-column INSERT into vodSeries.
  private final EntityInsertionAdapter<VodSeriesModel> __insertionAdapterOfVodSeriesModel;

  // Used by deleteLiveChannels; it matches rows only on the id column, so every other field of the
  // passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<LiveChannelsModel> __deletionAdapterOfLiveChannelsModel;

  // Used by deleteLiveCategory; it binds the String id as its only parameter.
  private final EntityDeletionOrUpdateAdapter<LiveCategoriesModel> __deletionAdapterOfLiveCategoriesModel;

  // Used by deleteVodMovies; it keys on the Integer id alone.
  private final EntityDeletionOrUpdateAdapter<VodMoviesModel> __deletionAdapterOfVodMoviesModel;

  // Used by deleteVodSeries; it keys on the Integer id alone, not on seriesId.
  private final EntityDeletionOrUpdateAdapter<VodSeriesModel> __deletionAdapterOfVodSeriesModel;

  // Creates all eight adapters up front and stores the database reference. No SQL is compiled or
  // run until a DAO method calls insert or handleMultiple, so constructing this object does no
  // database work.
  public ZplusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Statement text and binder for liveChannels rows; insert calls bind once for each array
    // element on the same compiled statement.
    this.__insertionAdapterOfLiveChannelsModel = new EntityInsertionAdapter<LiveChannelsModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve columns and twelve placeholders. bind below must fill positions 1 to 12 in
        // exactly this column order, so adding a column means editing both this list and every
        // index after it. OR ABORT makes a key or constraint conflict fail the statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `liveChannels`(`id`,`name`,`streamType`,`streamId`,`streamIcon`,`added`,`categoryId`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`isFavorites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LiveChannelsModel value) {
        // Each nullable getter is tested before binding, because bindLong and bindString take a
        // primitive or a value; unboxing a null Integer would throw. A null binds SQL NULL at the
        // same position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id widens to long for bindLong; for example, id 42 binds as 42L at
          // position 1.
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreamType());
        }
        // streamId is stored as an integer column, unlike streamType just before it, which binds
        // as text.
        if (value.getStreamId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreamIcon());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryId());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustom_sid());
        }
        // tv_archive and tv_archive_duration (position 11) both bind as integers, with NULL when
        // the getter returns null.
        if (value.getTv_archive() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTv_archive());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDirect_source());
        }
        if (value.getTv_archive_duration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTv_archive_duration());
        }
        // The Boolean favorites flag goes through a nullable Integer first: true becomes 1, false
        // becomes 0, and null stays null, so position 12 receives SQL NULL rather than being
        // treated as false.
        final Integer _tmp;
        if (value.getFavorites() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorites() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    // Binder for liveCategories. Its id is a String and binds with bindString, unlike the Integer
    // ids of the other three tables.
    this.__insertionAdapterOfLiveCategoriesModel = new EntityInsertionAdapter<LiveCategoriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four columns. The locked flag at position 4 is the only column in this class bound
        // without a null branch.
        return "INSERT OR ABORT INTO `liveCategories`(`id`,`name`,`parentId`,`locked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LiveCategoriesModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // parentId is an Integer and binds as a long; a category without a parent stores NULL.
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        // No null branch here: the ternary yields 1 or 0, so position 4 always holds one of those
        // two values.
        final int _tmp;
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Binder for vodMovies rows, filling thirteen positions in the same order as the column list
    // in createQuery.
    this.__insertionAdapterOfVodMoviesModel = new EntityInsertionAdapter<VodMoviesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column names here are camelCase (customSid, directSource), while liveChannels uses
        // custom_sid and direct_source. Queries and binders for each table must use that table's
        // own spelling.
        return "INSERT OR ABORT INTO `vodMovies`(`id`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`isFavorites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final VodMoviesModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreamIcon());
        }
        // rating binds as text at position 6, while rating5based at position 7 binds as a double,
        // so the two are stored as different SQL types.
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getRating5based() == null) {
          stmt.bindNull(7);
        } else {
          // A non-null Double unboxes for bindDouble; for example, 3.5 is stored as the real value
          // 3.5.
          stmt.bindDouble(7, value.getRating5based());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getContainerExtension() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContainerExtension());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomSid());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectSource());
        }
        // The same Boolean-to-1/0/NULL conversion as for channels, written to the last position,
        // 13.
        final Integer _tmp;
        if (value.getFavorites() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorites() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
    // Binder for vodSeries, the widest table, with sixteen positions.
    this.__insertionAdapterOfVodSeriesModel = new EntityInsertionAdapter<VodSeriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sixteen columns. isFavorites is last at position 16, so a column inserted earlier in
        // this list shifts every later bind index.
        return "INSERT OR ABORT INTO `vodSeries`(`id`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`,`isFavorites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final VodSeriesModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // seriesId binds as a long at position 3; it is separate from the id at position 1, which
        // is the only column the delete adapter uses.
        if (value.getSeriesId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSeriesId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getPlot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlot());
        }
        if (value.getCast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCast());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGenre());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReleaseDate());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastModified());
        }
        if (value.getRating() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRating());
        }
        // rating5based is the one real-valued column of this table; rating at position 11 and
        // episodeRunTime at position 14 are text.
        if (value.getRating5based() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getRating5based());
        }
        if (value.getYoutubeTrailer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getYoutubeTrailer());
        }
        if (value.getEpisodeRunTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEpisodeRunTime());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoryId());
        }
        // Favorites conversion for series: true becomes 1, false becomes 0, and null becomes NULL
        // at position 16.
        final Integer _tmp;
        if (value.getFavorites() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFavorites() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
      }
    };
    // The delete binder writes only the key. A model whose id is null binds NULL, and `id = NULL`
    // is never true in SQL, so such a model deletes no row.
    this.__deletionAdapterOfLiveChannelsModel = new EntityDeletionOrUpdateAdapter<LiveChannelsModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One parameter; handleMultiple reuses this statement for each model passed to
        // deleteLiveChannels.
        return "DELETE FROM `liveChannels` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LiveChannelsModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Category deletion binds the String id, matching how insertLiveCategory stores it.
    this.__deletionAdapterOfLiveCategoriesModel = new EntityDeletionOrUpdateAdapter<LiveCategoriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `liveCategories` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LiveCategoriesModel value) {
        // A null category id binds NULL and so matches no row, as in the other delete binders.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Movie deletion keyed on the Integer id only; rating, name and the other fields play no part.
    this.__deletionAdapterOfVodMoviesModel = new EntityDeletionOrUpdateAdapter<VodMoviesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `vodMovies` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final VodMoviesModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Series deletion keyed on id; rows that share a seriesId but have other ids are not touched.
    this.__deletionAdapterOfVodSeriesModel = new EntityDeletionOrUpdateAdapter<VodSeriesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `vodSeries` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final VodSeriesModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Inserts every passed channel in one transaction. The adapter binds and runs the INSERT once
  // per element, and the transaction is marked successful only if all of them succeed. A conflict
  // under OR ABORT throws out of insert, skips setTransactionSuccessful, and endTransaction then
  // rolls back the rows already written in this call. An empty array inserts nothing.
  @Override
  public void insertLiveChannels(final LiveChannelsModel... item) {
    // Room's check that throws IllegalStateException if this thread carries a
    // suspending-transaction context without holding that transaction itself; it runs before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that groups every per-element INSERT. Room also rejects this call on
    // the main thread unless the database was built to allow main-thread queries.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveChannelsModel.insert(item);
      // Must stay the last step in the try block, because anything that ran and threw after it
      // would still leave the batch committed.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike. It commits when the transaction was marked
      // successful and rolls back otherwise. Leaving it out would keep the transaction open on
      // this connection.
      __db.endTransaction();
    }
  }

  // The same all-or-nothing batch as insertLiveChannels, applied to liveCategories. If any
  // element's INSERT conflicts, the exception propagates and no category from this call remains.
  @Override
  public void insertLiveCategory(final LiveCategoriesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveCategoriesModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transactional batch insert into vodMovies. Elements are written in array order, and one
  // failure rolls back the earlier ones.
  @Override
  public void insertVodMovies(final VodMoviesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodMoviesModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transactional batch insert into vodSeries with the same commit-or-roll-back rule as the other
  // insert methods.
  @Override
  public void insertVodSeries(final VodSeriesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodSeriesModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once per element and returns the total number of rows affected.
  // That total is dropped here, so the caller cannot tell whether any row matched. Models with no
  // matching id are simply no-ops inside the transaction.
  @Override
  public void deleteLiveChannels(final LiveChannelsModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so an exception on one element also undoes deletions already
      // made for earlier elements.
      __deletionAdapterOfLiveChannelsModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes categories by String id in one transaction. Deleting a category does not touch
  // channels whose categoryId refers to it.
  @Override
  public void deleteLiveCategory(final LiveCategoriesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveCategoriesModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes movies by id in one transaction. Duplicates in the array are harmless: the second
  // DELETE for the same id affects zero rows.
  @Override
  public void deleteVodMovies(final VodMoviesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVodMoviesModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes series by id in one transaction; an empty array opens and commits a transaction that
  // changes nothing.
  @Override
  public void deleteVodSeries(final VodSeriesModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVodSeriesModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole liveChannels table in the order the cursor yields rows, which SQL leaves
  // undefined without ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<LiveChannelsModel> getAllLiveChannels() {
    final String _sql = "SELECT * FROM liveChannels";
    // Takes a statement object from Room's shared pool, sized here for zero bound arguments. It
    // must be released in the finally block below so the object goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor straight from the database rather than a copy held in memory, so
    // the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws IllegalArgumentException here, before any row
      // is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      // getCount runs the query and counts all rows, so the list is sized exactly and never has to
      // grow.
      final List<LiveChannelsModel> _result = new ArrayList<LiveChannelsModel>(_cursor.getCount());
      // The cursor starts before the first row; moveToNext returns false at once on an empty
      // result, which leaves the list empty.
      while(_cursor.moveToNext()) {
        final LiveChannelsModel _item;
        final Integer _tmpId;
        // Integer columns check isNull first, so a stored NULL becomes null instead of a number
        // such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        // Text columns need no isNull check, because getString on a SQLite cursor returns null for
        // a NULL field.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        final Integer _tmpTv_archive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        final Integer _tmpTv_archive_duration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        // Reverses the bind conversion: NULL gives null, 0 gives false, and 1 or any other
        // non-zero value such as 2 gives true.
        final Boolean _tmpFavorites;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        // Arguments are passed positionally to the twelve-parameter constructor. Swapping two
        // String values here would still compile but would put the data in the wrong fields.
        _item = new LiveChannelsModel(_tmpId,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpAdded,_tmpCategoryId,_tmpCustom_sid,_tmpTv_archive,_tmpDirect_source,_tmpTv_archive_duration,_tmpFavorites);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, both after a normal return and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the given id as the single argument and maps at most one row; with no matching row, the
  // method returns null rather than throwing.
  @Override
  public LiveChannelsModel getLiveChannelById(final String id) {
    final String _sql = "SELECT * FROM liveChannels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `id = NULL` matches nothing, the cursor is empty and the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final LiveChannelsModel _result;
      // moveToFirst is false on an empty result. If several rows matched, only the first is mapped
      // and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCustom_sid;
        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        final Integer _tmpTv_archive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        final String _tmpDirect_source;
        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        final Integer _tmpTv_archive_duration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        final Boolean _tmpFavorites;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        _result = new LiveChannelsModel(_tmpId,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpAdded,_tmpCategoryId,_tmpCustom_sid,_tmpTv_archive,_tmpDirect_source,_tmpTv_archive_duration,_tmpFavorites);
      } else {
        // The no-match path; callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every category row. The list is empty, not null, when the table has none.
  @Override
  public List<LiveCategoriesModel> getAllLiveCategories() {
    final String _sql = "SELECT * FROM liveCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final List<LiveCategoriesModel> _result = new ArrayList<LiveCategoriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveCategoriesModel _item;
        final String _tmpId;
        // The category id is read as text, matching the bindString used on insert and delete.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // Only id, name and parentId go through the constructor. locked is set right after, so any
        // default the constructor gives it is overwritten from the row.
        _item = new LiveCategoriesModel(_tmpId,_tmpName,_tmpParentId);
        final boolean _tmpLocked;
        final int _tmp;
        // locked is read with no null check: 0 gives false and any non-zero value gives true. The
        // insert binder always stores 1 or 0 here.
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one category by its String id. It returns null when no row matches, and maps only the
  // first row when several match.
  @Override
  public LiveCategoriesModel getLiveCategoryById(final String id) {
    final String _sql = "SELECT * FROM liveCategories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor as the list queries; it is closed in the finally block even when the
    // lookup finds nothing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final LiveCategoriesModel _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // Built through the three-argument constructor, with locked applied afterwards, exactly as
        // in getAllLiveCategories.
        _result = new LiveCategoriesModel(_tmpId,_tmpName,_tmpParentId);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _result.setLocked(_tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike channels, movies are built with a no-argument constructor and filled one field at a
  // time through setters. Each column read is paired with its own setter, so the order of those
  // pairs does not matter. An empty table returns an empty list.
  @Override
  public List<VodMoviesModel> getAllVodMovies() {
    final String _sql = "SELECT * FROM vodMovies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      // rating5based and customSid are looked up under their exact stored names; a rename in the
      // table must be mirrored in both these lookups and the insert column list.
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final List<VodMoviesModel> _result = new ArrayList<VodMoviesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodMoviesModel _item;
        // A fresh model is created for each row, so no field carries over from the previous row.
        _item = new VodMoviesModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // A NULL id is passed to setId as null, so callers can receive movies without an id.
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final Double _tmpRating5based;
        // The real-valued rating checks isNull first, so a missing rating stays null instead of
        // turning into a number.
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Boolean _tmpFavorites;
        final Integer _tmp;
        // Favorites read back: NULL gives null, 0 gives false, and any non-zero value gives true,
        // mirroring the 1/0/NULL written on insert.
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        _item.setFavorites(_tmpFavorites);
        // Appended in cursor order, so the list order follows the unordered table scan.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-movie lookup by id, mapped field by field with setters like getAllVodMovies; returns
  // null when no row matches.
  @Override
  public VodMoviesModel getVodMoviesById(final String id) {
    final String _sql = "SELECT * FROM vodMovies WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null argument binds NULL, which compares unequal to every id, so the result is null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final VodMoviesModel _result;
      // Only the first matching row is mapped; any further matches are left unread.
      if (_cursor.moveToFirst()) {
        _result = new VodMoviesModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _result.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _result.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _result.setStreamIcon(_tmpStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _result.setRating5based(_tmpRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _result.setAdded(_tmpAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _result.setContainerExtension(_tmpContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _result.setCustomSid(_tmpCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _result.setDirectSource(_tmpDirectSource);
        final Boolean _tmpFavorites;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        _result.setFavorites(_tmpFavorites);
      } else {
        // No row matched the id, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole vodSeries table with setter-based mapping, sixteen columns per row; an empty
  // table gives an empty list.
  @Override
  public List<VodSeriesModel> getAllVodSeries() {
    final String _sql = "SELECT * FROM vodSeries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // isFavorites is the last lookup; like every other lookup here, it throws before mapping
      // starts if the column is absent.
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final List<VodSeriesModel> _result = new ArrayList<VodSeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodSeriesModel _item;
        _item = new VodSeriesModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpSeriesId;
        // seriesId is nullable and kept separate from id; both are read as Integer with a null
        // check.
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final Double _tmpRating5based;
        // A missing rating5based stays null, while rating, read just above as text, comes back as
        // whatever string was stored.
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _item.setRating5based(_tmpRating5based);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final Boolean _tmpFavorites;
        final Integer _tmp;
        // Same three-way favorites conversion as the other tables: NULL gives null, 0 gives false,
        // non-zero gives true.
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        _item.setFavorites(_tmpFavorites);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-series lookup by id. The trailing space in the SQL text does not change the query; no
  // match returns null.
  @Override
  public VodSeriesModel getVodSeriesById(final String id) {
    final String _sql = "SELECT * FROM vodSeries WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL and therefore finds no series.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final VodSeriesModel _result;
      // moveToFirst positions on the first match only; the setter calls below fill one new model
      // from that row.
      if (_cursor.moveToFirst()) {
        _result = new VodSeriesModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _result.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _result.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _result.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _result.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _result.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _result.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        _result.setRating5based(_tmpRating5based);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _result.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _result.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final Boolean _tmpFavorites;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorites);
        }
        if (_tmp == null) {
          _tmpFavorites = null;
        } else {
          _tmpFavorites = _tmp != 0;
        }
        _result.setFavorites(_tmpFavorites);
      } else {
        // Empty result: null is returned, and the finally block still closes the cursor.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every exit from this method, including the null return and any exception
      // thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}

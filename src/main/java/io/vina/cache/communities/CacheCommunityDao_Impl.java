/*
 * Reads and writes the CacheCommunity table: five columns id, name, details, imageUrl and active,
 * with active stored as 1 or 0. The constructor builds four adapters, each pairing one SQL
 * statement with a bind method that fills its ? slots from a CacheCommunity. Every write method
 * wraps one adapter call in its own transaction, so a failure part-way through a batch leaves the
 * table as it was. getAll's Flowable reads through one RoomSQLiteQuery, held for as long as its
 * callable lives.
 */
package io.vina.cache.communities;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed CacheCommunityDao. The inherited inserts abort on an existing id, the List insert
 * replaces it; getAll re-queries whenever the CacheCommunity table changes.
 */
@SuppressWarnings("unchecked")
public class CacheCommunityDao_Impl extends CacheCommunityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCommunity;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCommunity_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheCommunity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheCommunity;

  public CacheCommunityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheCommunity = new EntityInsertionAdapter<CacheCommunity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CacheCommunity`(`id`,`name`,`details`,`imageUrl`,`active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunity value) {
        // Null strings go through bindNull, since bindString takes no null; the same pattern
        // repeats for every text column and adapter below.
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
        if (value.getDetails() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetails());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so active is written as 1 or 0; getAll reads it back as true
        // for any nonzero value.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Same columns and binding as the adapter above; only the conflict clause differs, so with
    // REPLACE an existing row with the same id is removed and the new one written in its place.
    this.__insertionAdapterOfCacheCommunity_1 = new EntityInsertionAdapter<CacheCommunity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheCommunity`(`id`,`name`,`details`,`imageUrl`,`active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunity value) {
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
        if (value.getDetails() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetails());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfCacheCommunity = new EntityDeletionOrUpdateAdapter<CacheCommunity>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only; a null id becomes id = NULL, which SQL never counts as true, so
        // nothing is deleted.
        return "DELETE FROM `CacheCommunity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheCommunity = new EntityDeletionOrUpdateAdapter<CacheCommunity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 5 are the new values and slot 6 the WHERE id; both take the object's own id,
        // so the key never changes. An object with no matching row updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `CacheCommunity` SET `id` = ?,`name` = ?,`details` = ?,`imageUrl` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunity value) {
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
        if (value.getDetails() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetails());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // With a null id the WHERE becomes id = NULL, which matches no row, so the update silently
        // does nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CacheCommunity obj) {
    __db.beginTransaction();
    try {
      // On a duplicate id the ABORT insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      __insertionAdapterOfCacheCommunity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheCommunity... obj) {
    __db.beginTransaction();
    try {
      // All objects go through one transaction, so a single duplicate id undoes every insert made
      // before it in the array; an empty array changes nothing.
      __insertionAdapterOfCacheCommunity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CacheCommunity> obj) {
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so when ids are already stored, or repeated inside the list, the
      // last copy of each id is the one left in the table.
      __insertionAdapterOfCacheCommunity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CacheCommunity obj) {
    __db.beginTransaction();
    try {
      // Rows whose id matches are removed; the count of deleted rows is not returned.
      __deletionAdapterOfCacheCommunity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCommunity obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheCommunity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCommunity... obj) {
    __db.beginTransaction();
    try {
      // Each object gets its own UPDATE in the one transaction; if any throws, all earlier updates
      // in the call are rolled back.
      __updateAdapterOfCacheCommunity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CacheCommunity>> getAll() {
    final String _sql = "SELECT * FROM CacheCommunity";
    // Acquired once per getAll call with no arguments and reused by every re-run of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array decides which writes trigger a re-run; a write to any other table
    // leaves this Flowable silent.
    return RxRoom.createFlowable(__db, new String[]{"CacheCommunity"}, new Callable<List<CacheCommunity>>() {
      @Override
      public List<CacheCommunity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails the query if the table lacks a column, so SELECT * must
          // keep returning all five.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<CacheCommunity> _result = new ArrayList<CacheCommunity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheCommunity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new CacheCommunity(_tmpId,_tmpName,_tmpDetails,_tmpImageUrl,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is given back only when the callable is garbage collected, when no
        // further re-run can use it.
        _statement.release();
      }
    });
  }
}

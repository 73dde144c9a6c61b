/*
 * Maps CacheUserLocation objects to rows of the CacheUserLocation table and back. The constructor
 * builds four statement adapters over one RoomDatabase. Each adapter pairs a SQL string with a
 * bind method that writes the object's thirteen fields into numbered placeholders. Each write
 * method wraps one adapter call in its own transaction. getById reads the same thirteen columns by
 * name and rebuilds an object through the thirteen-argument constructor, so SQL column lists, bind
 * positions and constructor arguments must change together when a field is added or moved.
 */
package io.vina.cache.users.location;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Room-backed CacheUserLocationDao. The single insert replaces a row with the same id; the varargs
 * insert aborts on one.
 */
@SuppressWarnings("unchecked")
public class CacheUserLocationDao_Impl extends CacheUserLocationDao {
  /**
   * Shared by every adapter and by each method's begin/end transaction pair; all writes and
   * getById's reads go through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the single-object insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheUserLocation;

  /**
   * Used only by the varargs insert; its bind method matches the one above, and only the conflict
   * clause in its SQL differs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheUserLocation_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheUserLocation;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheUserLocation;

  public CacheUserLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheUserLocation = new EntityInsertionAdapter<CacheUserLocation>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the n-th column in this list, so placeholder 10 is showNeighborhood;
        // bind below must use the same numbering.
        return "INSERT OR REPLACE INTO `CacheUserLocation`(`id`,`latitude`,`longitude`,`country`,`state`,`city`,`postalCode`,`neighborhood`,`address`,`showNeighborhood`,`currentLocation`,`facebookLocation`,`currentLocationTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheUserLocation value) {
        // A null String is stored as SQL NULL instead of being bound as text, and getById reads it
        // back as null; the same branch repeats for every text column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Latitude and longitude come from primitive getters, so they are bound directly with no
        // null branch.
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostalCode());
        }
        if (value.getNeighborhood() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNeighborhood());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and getById turns any nonzero value back into true.
        _tmp = value.getShowNeighborhood() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getCurrentLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentLocation());
        }
        if (value.getFacebookLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookLocation());
        }
        // The int type id widens to long for bindLong; getById reads it back with getInt.
        stmt.bindLong(13, value.getCurrentLocationTypeId());
      }
    };
    // Same column list and binding as the replacing adapter, but with OR ABORT an id already in
    // the table raises a constraint error instead of overwriting the row.
    this.__insertionAdapterOfCacheUserLocation_1 = new EntityInsertionAdapter<CacheUserLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CacheUserLocation`(`id`,`latitude`,`longitude`,`country`,`state`,`city`,`postalCode`,`neighborhood`,`address`,`showNeighborhood`,`currentLocation`,`facebookLocation`,`currentLocationTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheUserLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostalCode());
        }
        if (value.getNeighborhood() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNeighborhood());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        final int _tmp;
        _tmp = value.getShowNeighborhood() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getCurrentLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentLocation());
        }
        if (value.getFacebookLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookLocation());
        }
        stmt.bindLong(13, value.getCurrentLocationTypeId());
      }
    };
    this.__deletionAdapterOfCacheUserLocation = new EntityDeletionOrUpdateAdapter<CacheUserLocation>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; a null id binds NULL, and since NULL = NULL is not true in SQL, such
        // an object deletes nothing.
        return "DELETE FROM `CacheUserLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheUserLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheUserLocation = new EntityDeletionOrUpdateAdapter<CacheUserLocation>(__db) {
      @Override
      public String createQuery() {
        // The fourteenth placeholder is the WHERE id. bind fills it and SET id from the same
        // getId(), so an update rewrites the other twelve columns of the row with that id and
        // never changes a row's id. If no row has that id, nothing is written.
        return "UPDATE OR ABORT `CacheUserLocation` SET `id` = ?,`latitude` = ?,`longitude` = ?,`country` = ?,`state` = ?,`city` = ?,`postalCode` = ?,`neighborhood` = ?,`address` = ?,`showNeighborhood` = ?,`currentLocation` = ?,`facebookLocation` = ?,`currentLocationTypeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheUserLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostalCode());
        }
        if (value.getNeighborhood() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNeighborhood());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        final int _tmp;
        _tmp = value.getShowNeighborhood() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getCurrentLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentLocation());
        }
        if (value.getFacebookLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookLocation());
        }
        stmt.bindLong(13, value.getCurrentLocationTypeId());
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CacheUserLocation obj) {
    // The adapter call runs between begin and end, and the transaction is marked successful only
    // if the call returns normally, so an exception makes endTransaction roll the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheUserLocation.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheUserLocation... obj) {
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction. If, say, the third object's id already exists,
      // the abort error escapes before setTransactionSuccessful, and the first two inserts are
      // rolled back too.
      __insertionAdapterOfCacheUserLocation_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CacheUserLocation obj) {
    __db.beginTransaction();
    try {
      // handle's affected-row count is dropped here, so deleting an object with no matching row is
      // a silent no-op.
      __deletionAdapterOfCacheUserLocation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheUserLocation obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheUserLocation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheUserLocation... obj) {
    __db.beginTransaction();
    try {
      // Every object is updated inside one transaction, so a failure on any of them also undoes
      // the updates made before it.
      __updateAdapterOfCacheUserLocation.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CacheUserLocation> getById(final String id) {
    // The id is bound once, here, outside the callable; the same bound statement is reused each
    // time the Flowable re-runs the query.
    final String _sql = "SELECT * FROM CacheUserLocation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array tells Room which table's changes should make the Flowable run the
    // callable again and emit a fresh result.
    return RxRoom.createFlowable(__db, new String[]{"CacheUserLocation"}, new Callable<CacheUserLocation>() {
      @Override
      public CacheUserLocation call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, but a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
          final int _cursorIndexOfNeighborhood = _cursor.getColumnIndexOrThrow("neighborhood");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfShowNeighborhood = _cursor.getColumnIndexOrThrow("showNeighborhood");
          final int _cursorIndexOfCurrentLocation = _cursor.getColumnIndexOrThrow("currentLocation");
          final int _cursorIndexOfFacebookLocation = _cursor.getColumnIndexOrThrow("facebookLocation");
          final int _cursorIndexOfCurrentLocationTypeId = _cursor.getColumnIndexOrThrow("currentLocationTypeId");
          final CacheUserLocation _result;
          // Only the first row is read; when no row matches, the callable returns null instead of
          // an object.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final String _tmpNeighborhood;
            _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final boolean _tmpShowNeighborhood;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowNeighborhood);
            _tmpShowNeighborhood = _tmp != 0;
            final String _tmpCurrentLocation;
            _tmpCurrentLocation = _cursor.getString(_cursorIndexOfCurrentLocation);
            final String _tmpFacebookLocation;
            _tmpFacebookLocation = _cursor.getString(_cursorIndexOfFacebookLocation);
            final int _tmpCurrentLocationTypeId;
            _tmpCurrentLocationTypeId = _cursor.getInt(_cursorIndexOfCurrentLocationTypeId);
            // Arguments follow the constructor's parameter order, which must stay in step with the
            // column order the adapters bind.
            _result = new CacheUserLocation(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpState,_tmpCity,_tmpPostalCode,_tmpNeighborhood,_tmpAddress,_tmpShowNeighborhood,_tmpCurrentLocation,_tmpFacebookLocation,_tmpCurrentLocationTypeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if reading a column or building the object
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only when this callable is finalized, because every
        // later re-query of the Flowable still needs it bound.
        _statement.release();
      }
    });
  }
}

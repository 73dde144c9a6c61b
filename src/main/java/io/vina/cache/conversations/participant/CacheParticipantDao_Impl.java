/*
 * Stores and reads CacheParticipant rows in the CacheParticipant table through Room. The
 * constructor builds four statement adapters on the shared RoomDatabase: an aborting insert, a
 * replacing insert, a delete by id and an update by id. Each write method runs one of these
 * adapters inside its own transaction. The query methods bind their arguments up front, then
 * either wrap the cursor reading in an RxRoom Flowable that queries again when the table changes
 * or, in the raw variant, read once on the caller's thread. Every read rebuilds objects through
 * the six-argument CacheParticipant constructor, using the same column order that the adapters
 * bind.
 */
package io.vina.cache.conversations.participant;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CacheParticipantDao_Impl extends CacheParticipantDao {
  /**
   * Shared database: the write methods open transactions on it and every read queries it directly,
   * so the adapters and queries all see the same connection state.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter: a constraint conflict makes the statement throw instead of
   * overwriting. Only the varargs insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheParticipant;

  /**
   * INSERT OR REPLACE adapter: a conflicting existing row is removed and the new one written. The
   * single-object and List inserts use it, so they overwrite where the varargs insert would fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheParticipant_1;

  /**
   * Deletes by the object's id only; the other fields of the object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheParticipant;

  /**
   * Rewrites all six columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheParticipant;

  public CacheParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheParticipant = new EntityInsertionAdapter<CacheParticipant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CacheParticipant`(`id`,`layerId`,`lastName`,`displayName`,`firstName`,`avatarUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheParticipant value) {
        // Positions 1 to 6 follow the column list in createQuery, and a null field is stored as
        // SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerId());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
      }
    };
    this.__insertionAdapterOfCacheParticipant_1 = new EntityInsertionAdapter<CacheParticipant>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheParticipant`(`id`,`layerId`,`lastName`,`displayName`,`firstName`,`avatarUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheParticipant value) {
        // Binding here matches the aborting adapter position for position. Both must stay aligned
        // with the column list and with the constructor argument order used by the reads.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerId());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
      }
    };
    this.__deletionAdapterOfCacheParticipant = new EntityDeletionOrUpdateAdapter<CacheParticipant>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CacheParticipant` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheParticipant value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting such an object
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheParticipant = new EntityDeletionOrUpdateAdapter<CacheParticipant>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation during the update throw instead of being ignored.
        return "UPDATE OR ABORT `CacheParticipant` SET `id` = ?,`layerId` = ?,`lastName` = ?,`displayName` = ?,`firstName` = ?,`avatarUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheParticipant value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerId());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        // The id is bound twice from the same getter: position 1 for SET and position 7 for WHERE.
        // An object with id "a" therefore updates the row with id "a" and leaves its id unchanged.
        // A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(CacheParticipant... cacheParticipants) {
    // If any element conflicts, the adapter throws, setTransactionSuccessful is skipped, and
    // endTransaction rolls back every element already inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheParticipant.insert(cacheParticipants);
      // Marking success before endTransaction is what lets the transaction commit; the finally
      // block always closes it, whether the insert succeeded or not.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CacheParticipant cacheParticipant) {
    __db.beginTransaction();
    try {
      // This overload uses the replacing adapter, so an existing row with a conflicting key is
      // overwritten rather than causing an exception.
      __insertionAdapterOfCacheParticipant_1.insert(cacheParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<CacheParticipant> cacheParticipants) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction with replace semantics, so either every
      // element lands or, if something throws, none do.
      __insertionAdapterOfCacheParticipant_1.insert(cacheParticipants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CacheParticipant cacheParticipant) {
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded. Deleting an object with no
      // matching row completes without error.
      __deletionAdapterOfCacheParticipant.handle(cacheParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CacheParticipant cacheParticipant) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error, because the row
      // count is not checked.
      __updateAdapterOfCacheParticipant.handle(cacheParticipant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CacheParticipant... cacheParticipants) {
    __db.beginTransaction();
    try {
      // All objects are updated in one transaction, so an abort on any of them rolls back the
      // earlier updates in the same call.
      __updateAdapterOfCacheParticipant.handleMultiple(cacheParticipants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CacheParticipant>> getAll() {
    final String _sql = "SELECT * FROM CacheParticipant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells RxRoom which invalidations trigger call() again. Every write to
    // CacheParticipant makes subscribers receive a freshly read list.
    return RxRoom.createFlowable(__db, new String[]{"CacheParticipant"}, new Callable<List<CacheParticipant>>() {
      @Override
      public List<CacheParticipant> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per query rather than per row. A missing column
          // throws here before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layerId");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
          // getCount presizes the list. An empty table yields an empty list, never null.
          final List<CacheParticipant> _result = new ArrayList<CacheParticipant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheParticipant _item;
            final String _tmpId;
            // getString returns null for a NULL column, so null fields written by the adapters
            // come back as null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLayerId;
            _tmpLayerId = _cursor.getString(_cursorIndexOfLayerId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _item = new CacheParticipant(_tmpId,_tmpLayerId,_tmpLastName,_tmpDisplayName,_tmpFirstName,_tmpAvatarUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized, because the
      // Flowable may call call() again while the query is still in use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<CacheParticipant> getById(final String id) {
    final String _sql = "SELECT * FROM CacheParticipant WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here. Every later call() reuses the same bound statement, so each
    // re-query uses the id passed to this method.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, new String[]{"CacheParticipant"}, new Callable<CacheParticipant>() {
      @Override
      public CacheParticipant call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layerId");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
          final CacheParticipant _result;
          // Only the first row is read; with no match, call() returns null instead of an object.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLayerId;
            _tmpLayerId = _cursor.getString(_cursorIndexOfLayerId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result = new CacheParticipant(_tmpId,_tmpLayerId,_tmpLastName,_tmpDisplayName,_tmpFirstName,_tmpAvatarUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<CacheParticipant> getByLayerId(final String layerId) {
    // layerId is not the column the update and delete use. If several rows share a layerId, only
    // the first row the cursor returns is emitted.
    final String _sql = "SELECT * FROM CacheParticipant WHERE layerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerId);
    }
    return RxRoom.createFlowable(__db, new String[]{"CacheParticipant"}, new Callable<CacheParticipant>() {
      @Override
      public CacheParticipant call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layerId");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
          final CacheParticipant _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLayerId;
            _tmpLayerId = _cursor.getString(_cursorIndexOfLayerId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result = new CacheParticipant(_tmpId,_tmpLayerId,_tmpLastName,_tmpDisplayName,_tmpFirstName,_tmpAvatarUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CacheParticipant>> getByLayerIds(String[] layerId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CacheParticipant WHERE layerId IN (");
    // A null array throws here. The placeholder count follows the array length: {"a","b"} builds
    // "IN (?,?)" and binds "a" to 1 and "b" to 2.
    final int _inputSize = layerId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, and the loop below fills positions
    // 1 to n in array order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : layerId) {
      if (_item == null) {
        // A null element binds NULL, which `IN` never matches, so it adds no rows.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, new String[]{"CacheParticipant"}, new Callable<List<CacheParticipant>>() {
      @Override
      public List<CacheParticipant> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layerId");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
          // Duplicate layerIds in the array do not duplicate rows. Each matching row appears once,
          // in the order the cursor returns it.
          final List<CacheParticipant> _result = new ArrayList<CacheParticipant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheParticipant _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLayerId;
            _tmpLayerId = _cursor.getString(_cursorIndexOfLayerId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _item_1 = new CacheParticipant(_tmpId,_tmpLayerId,_tmpLastName,_tmpDisplayName,_tmpFirstName,_tmpAvatarUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CacheParticipant> getByLayerIdsRaw(String[] layerId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CacheParticipant WHERE layerId IN (");
    final int _inputSize = layerId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : layerId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Unlike the Flowable variants, this runs synchronously on the calling thread, reads once, and
    // does not follow later table changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layerId");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
      final List<CacheParticipant> _result = new ArrayList<CacheParticipant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheParticipant _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpLayerId;
        _tmpLayerId = _cursor.getString(_cursorIndexOfLayerId);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item_1 = new CacheParticipant(_tmpId,_tmpLayerId,_tmpLastName,_tmpDisplayName,_tmpFirstName,_tmpAvatarUrl);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Because this method owns the whole query lifetime, the statement goes back to the pool as
      // soon as the cursor is closed, even if reading threw.
      _statement.release();
    }
  }
}

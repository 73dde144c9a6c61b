/*
 * Reads and writes the CacheCommunityMembership table, whose rows link a communityId to a userId
 * with an active flag kept as 1 or 0. The constructor builds two insert adapters, one delete
 * adapter and one update adapter, each pairing an SQL statement with a bind method. Each write
 * method wraps a single adapter call in its own transaction. Three queries read the table: getAll
 * and getAllForUser return Room Flowables that re-run when the table is written, while
 * getByCommunityId is a one-shot Single holding the first matching row.
 */
package io.vina.cache.communities.membership;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed CacheCommunityMembershipDao. getByCommunityId fails its Single with
 * EmptyResultSetException when no row matches.
 */
@SuppressWarnings("unchecked")
public class CacheCommunityMembershipDao_Impl extends CacheCommunityMembershipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCommunityMembership;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCommunityMembership_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheCommunityMembership;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheCommunityMembership;

  public CacheCommunityMembershipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheCommunityMembership = new EntityInsertionAdapter<CacheCommunityMembership>(__db) {
      @Override
      public String createQuery() {
        // Conflict clause REPLACE: inserting a membership whose id is already stored deletes the
        // old row and writes this one. The single-object and List inserts both use it.
        return "INSERT OR REPLACE INTO `CacheCommunityMembership`(`id`,`communityId`,`userId`,`active`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunityMembership value) {
        // A null id or other text field is bound as SQL NULL, since bindString takes no null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        final int _tmp;
        // Stored as 1 or 0; the queries below read any nonzero value back as true.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfCacheCommunityMembership_1 = new EntityInsertionAdapter<CacheCommunityMembership>(__db) {
      @Override
      public String createQuery() {
        // Same binding with ABORT: an id already present makes the insert throw a constraint
        // exception. Only the varargs insert uses it.
        return "INSERT OR ABORT INTO `CacheCommunityMembership`(`id`,`communityId`,`userId`,`active`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunityMembership value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfCacheCommunityMembership = new EntityDeletionOrUpdateAdapter<CacheCommunityMembership>(__db) {
      @Override
      public String createQuery() {
        // A null id binds id = NULL, which no row satisfies, so such a delete removes nothing.
        return "DELETE FROM `CacheCommunityMembership` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunityMembership value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheCommunityMembership = new EntityDeletionOrUpdateAdapter<CacheCommunityMembership>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 4 set the columns and slot 5 selects the row, both from getId, so a row's id
        // is never changed here; no matching row means zero rows updated and no error.
        return "UPDATE OR ABORT `CacheCommunityMembership` SET `id` = ?,`communityId` = ?,`userId` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCommunityMembership value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CacheCommunityMembership obj) {
    __db.beginTransaction();
    try {
      // REPLACE adapter, so calling insert again with the same id overwrites rather than fails.
      __insertionAdapterOfCacheCommunityMembership.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheCommunityMembership... obj) {
    __db.beginTransaction();
    try {
      // ABORT adapter: the first duplicate id throws, the transaction is not marked successful,
      // and every row inserted earlier in this call is rolled back.
      __insertionAdapterOfCacheCommunityMembership_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CacheCommunityMembership> memberships) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction under REPLACE; when an id appears twice in the list,
      // the later entry wins. An empty list commits no change.
      __insertionAdapterOfCacheCommunityMembership.insert(memberships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CacheCommunityMembership obj) {
    __db.beginTransaction();
    try {
      // Deletes by id; the affected row count is dropped.
      __deletionAdapterOfCacheCommunityMembership.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCommunityMembership obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheCommunityMembership.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCommunityMembership... obj) {
    __db.beginTransaction();
    try {
      // One UPDATE per object inside one transaction; a failure on any object rolls back the ones
      // before it.
      __updateAdapterOfCacheCommunityMembership.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CacheCommunityMembership>> getAll() {
    final String _sql = "SELECT * FROM CacheCommunityMembership";
    // Held for as long as the Flowable's callable lives and reused on every re-run; no arguments
    // are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to CacheCommunityMembership trigger a re-run, and each re-run emits a complete
    // new list.
    return RxRoom.createFlowable(__db, new String[]{"CacheCommunityMembership"}, new Callable<List<CacheCommunityMembership>>() {
      @Override
      public List<CacheCommunityMembership> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCommunityId = _cursor.getColumnIndexOrThrow("communityId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          // Presized to the cursor's row count; no rows gives an empty list.
          final List<CacheCommunityMembership> _result = new ArrayList<CacheCommunityMembership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheCommunityMembership _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCommunityId;
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new CacheCommunityMembership(_tmpId,_tmpCommunityId,_tmpUserId,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing row read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<CacheCommunityMembership> getByCommunityId(final String id) {
    final String _sql = "SELECT * FROM CacheCommunityMembership WHERE communityId = ?";
    // Bound once here, before the Single exists, so every subscription queries the same
    // communityId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds communityId = NULL, which matches no row, so the Single then fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike the Flowables, this runs the query once per subscription and does not watch the table
    // for later writes.
    return Single.fromCallable(new Callable<CacheCommunityMembership>() {
      @Override
      public CacheCommunityMembership call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCommunityId = _cursor.getColumnIndexOrThrow("communityId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final CacheCommunityMembership _result;
          // Only the first row is read; if several memberships share this communityId, SQLite
          // decides which comes first, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCommunityId;
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _result = new CacheCommunityMembership(_tmpId,_tmpCommunityId,_tmpUserId,_tmpActive);
          } else {
            _result = null;
          }
          // The null check turns the empty case into an error, so subscribers get onError rather
          // than a null value, which a Single cannot carry.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the query when the callable is collected; the same bound statement serves every
        // subscription until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CacheCommunityMembership>> getAllForUser(final String userId) {
    final String _sql = "SELECT * FROM CacheCommunityMembership WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds userId = NULL, so the Flowable emits an empty list rather than every
    // row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-runs on any write to the table, even for other users' rows, and emits the filtered list
    // again each time.
    return RxRoom.createFlowable(__db, new String[]{"CacheCommunityMembership"}, new Callable<List<CacheCommunityMembership>>() {
      @Override
      public List<CacheCommunityMembership> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCommunityId = _cursor.getColumnIndexOrThrow("communityId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final List<CacheCommunityMembership> _result = new ArrayList<CacheCommunityMembership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheCommunityMembership _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCommunityId;
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            // Rows are mapped with the same column order and 1/0 rule as getAll.
            _item = new CacheCommunityMembership(_tmpId,_tmpCommunityId,_tmpUserId,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the userId-bound query once the callable is garbage collected.
        _statement.release();
      }
    });
  }
}

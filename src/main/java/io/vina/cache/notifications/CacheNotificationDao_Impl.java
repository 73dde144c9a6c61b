/*
 * Persists notification records in one SQLite table through Room and exposes reactive reads of it.
 * The constructor builds four statement adapters that map a notification's ten fields onto
 * positional SQL parameters. Each write method runs one adapter inside its own database
 * transaction, so a failure rolls the whole call back. Each of the three read methods acquires one
 * query object and wraps it in a Flowable that re-runs the query when the table is reported as
 * changed, rebuilding the rows from the cursor. Abort-on-conflict and replace-on-conflict inserts
 * both exist, so the overload a caller picks decides what happens to an existing id.
 */
package io.vina.cache.notifications;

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

@SuppressWarnings("unchecked")
public class CacheNotificationDao_Impl extends CacheNotificationDao {
  /**
   * Database handle shared by every adapter and query; all transactions and cursors in this class
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR ABORT conflict handling, used only by the varargs insert; a row whose
   * id already exists makes the statement fail instead of overwriting it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheNotification;

  /**
   * Insert adapter with OR REPLACE conflict handling, used by the single-item and List inserts; an
   * existing row with the same id is replaced.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheNotification_1;

  /**
   * Deletes by primary key only, so the other fields of the passed notification play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheNotification;

  /**
   * Rewrites all ten columns of the row whose id matches; OR ABORT makes a constraint violation
   * fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheNotification;

  public CacheNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheNotification = new EntityInsertionAdapter<CacheNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CacheNotification`(`id`,`timestamp`,`text`,`isUnread`,`image`,`resourceId`,`resourceType`,`context`,`action`,`deepLink`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheNotification value) {
        // Parameter positions 1 to 10 follow the column list in the query string, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // Android's bindString rejects null, so each nullable string column is checked and bound
        // as SQL NULL instead.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as integer 1 for true and 0 for false.
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceType());
        }
        if (value.getContext() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContext());
        }
        if (value.getAction() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAction());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeepLink());
        }
      }
    };
    // Binds exactly like the abort adapter; only the conflict clause in the query differs.
    this.__insertionAdapterOfCacheNotification_1 = new EntityInsertionAdapter<CacheNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheNotification`(`id`,`timestamp`,`text`,`isUnread`,`image`,`resourceId`,`resourceType`,`context`,`action`,`deepLink`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheNotification value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceType());
        }
        if (value.getContext() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContext());
        }
        if (value.getAction() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAction());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeepLink());
        }
      }
    };
    this.__deletionAdapterOfCacheNotification = new EntityDeletionOrUpdateAdapter<CacheNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CacheNotification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheNotification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCacheNotification = new EntityDeletionOrUpdateAdapter<CacheNotification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CacheNotification` SET `id` = ?,`timestamp` = ?,`text` = ?,`isUnread` = ?,`image` = ?,`resourceId` = ?,`resourceType` = ?,`context` = ?,`action` = ?,`deepLink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheNotification value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceType());
        }
        if (value.getContext() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContext());
        }
        if (value.getAction() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAction());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeepLink());
        }
        // The id is bound a second time as the WHERE parameter, so the row matched is the one with
        // the object's own id and the SET clause writes that same id back; an object whose id is
        // absent from the table changes nothing.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * The varargs overload uses the abort adapter: if any element's id already exists the insert
   * throws, and the rollback discards the rows already inserted from the same array. Example:
   * inserting ids 5 and 7 when 7 is stored leaves 5 unwritten too.
   */
  @Override
  public void insert(final CacheNotification... list) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back, so either every row of the call is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheNotification.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the replace adapter, so inserting a notification whose id already exists overwrites the
   * stored row rather than failing.
   */
  @Override
  public void insert(final CacheNotification list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheNotification_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replace semantics like the single-item overload, applied to every element in one transaction;
   * with duplicate ids inside the list, the last one inserted is what stays stored.
   */
  @Override
  public void insert(final List<CacheNotification> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheNotification_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on id alone; a notification whose id is not in the table deletes nothing.
   */
  @Override
  public void delete(final CacheNotification notification) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheNotification notification) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update statement once per element inside the single transaction, so an
   * aborted element also rolls back the updates of the earlier ones.
   */
  @Override
  public void update(final CacheNotification... list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheNotification.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same per-element update and shared transaction as the varargs overload, taking a List.
   */
  @Override
  public void update(final List<CacheNotification> list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheNotification.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CacheNotification>> getData() {
    // Newest first; the Flowable re-emits the full list after each change to the table.
    final String _sql = "Select * FROM CacheNotification ORDER BY timestamp DESC";
    // The query object is acquired once per getData call and reused on every re-run of the
    // callable; it has zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations trigger a re-query, so a write to
    // CacheNotification through any method above causes a new emission.
    return RxRoom.createFlowable(__db, new String[]{"CacheNotification"}, new Callable<List<CacheNotification>>() {
      @Override
      public List<CacheNotification> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name on each run rather than assumed from SELECT *, so
          // the table's column order does not matter; a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfIsUnread = _cursor.getColumnIndexOrThrow("isUnread");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("resourceId");
          final int _cursorIndexOfResourceType = _cursor.getColumnIndexOrThrow("resourceType");
          final int _cursorIndexOfContext = _cursor.getColumnIndexOrThrow("context");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
          final int _cursorIndexOfDeepLink = _cursor.getColumnIndexOrThrow("deepLink");
          // getCount presizes the list to the row count, so it does not grow while rows are
          // copied.
          final List<CacheNotification> _result = new ArrayList<CacheNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            // Any nonzero stored value reads as true, e.g. 1 or 2 both give an unread
            // notification.
            _tmpIsUnread = _tmp != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final String _tmpDeepLink;
            _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
            _item = new CacheNotification(_tmpId,_tmpTimestamp,_tmpText,_tmpIsUnread,_tmpImage,_tmpResourceId,_tmpResourceType,_tmpContext,_tmpAction,_tmpDeepLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, because the
        // Flowable may re-run it at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CacheNotification>> getUnread() {
    // No ORDER BY, so unread rows come in whatever order SQLite returns them, unlike getData.
    final String _sql = "Select * FROM CacheNotification where isUnread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation is per table, so this re-runs after any change to CacheNotification, including
    // changes to rows that are read.
    return RxRoom.createFlowable(__db, new String[]{"CacheNotification"}, new Callable<List<CacheNotification>>() {
      @Override
      public List<CacheNotification> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfIsUnread = _cursor.getColumnIndexOrThrow("isUnread");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("resourceId");
          final int _cursorIndexOfResourceType = _cursor.getColumnIndexOrThrow("resourceType");
          final int _cursorIndexOfContext = _cursor.getColumnIndexOrThrow("context");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
          final int _cursorIndexOfDeepLink = _cursor.getColumnIndexOrThrow("deepLink");
          final List<CacheNotification> _result = new ArrayList<CacheNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CacheNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final boolean _tmpIsUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            final String _tmpDeepLink;
            _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
            _item = new CacheNotification(_tmpId,_tmpTimestamp,_tmpText,_tmpIsUnread,_tmpImage,_tmpResourceId,_tmpResourceType,_tmpContext,_tmpAction,_tmpDeepLink);
            _result.add(_item);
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
  public Flowable<Long> mostRecentUnreadTimestamp() {
    // MAX over no rows still returns one row holding NULL, so with no unread notifications the
    // value read is null rather than an empty cursor.
    final String _sql = "SELECT MAX(timestamp) FROM CacheNotification WHERE isUnread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"CacheNotification"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // getLong does not report NULL, so isNull is checked to keep a missing maximum as null
            // instead of a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            // Reached only when the cursor has no row at all; the result is then null, as in the
            // no-unread case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release of the pooled query as in the other two reads.
        _statement.release();
      }
    });
  }
}

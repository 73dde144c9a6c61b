/*
 * Maps CachePhoto objects (id, url, position) to rows of the CachePhoto table and back. The
 * constructor builds one insert, one delete and one update adapter over a shared RoomDatabase.
 * Each write method wraps one adapter call in its own transaction, and both insert overloads share
 * the replacing adapter. getById returns a Flowable that re-queries when the table changes, while
 * getByIdRaw runs a blocking IN query for many ids and returns a list.
 */
package io.vina.cache.users.photos;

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

/**
 * Room-backed CachePhotoDao. Both inserts replace a row with the same id.
 */
@SuppressWarnings("unchecked")
public class CachePhotoDao_Impl extends CachePhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCachePhoto;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachePhoto;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCachePhoto;

  public CachePhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachePhoto = new EntityInsertionAdapter<CachePhoto>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is removed and the new one written, so inserting the same photo
        // twice leaves one row holding the latest url and position.
        return "INSERT OR REPLACE INTO `CachePhoto`(`id`,`url`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachePhoto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getPosition());
      }
    };
    this.__deletionAdapterOfCachePhoto = new EntityDeletionOrUpdateAdapter<CachePhoto>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and since NULL = NULL is not true in SQL, it deletes nothing.
        return "DELETE FROM `CachePhoto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachePhoto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCachePhoto = new EntityDeletionOrUpdateAdapter<CachePhoto>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 is the WHERE id and is bound from the same getId() as placeholder 1, so an
        // update never moves a row to another id; an id with no row updates nothing.
        return "UPDATE OR ABORT `CachePhoto` SET `id` = ?,`url` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachePhoto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getPosition());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CachePhoto obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachePhoto.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CachePhoto... obj) {
    __db.beginTransaction();
    try {
      // All photos go in one transaction, so a failure on any of them rolls back the ones written
      // before it.
      __insertionAdapterOfCachePhoto.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CachePhoto obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachePhoto.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CachePhoto obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCachePhoto.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CachePhoto... obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCachePhoto.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CachePhoto> getById(final String photoId) {
    final String _sql = "SELECT * FROM CachePhoto WHERE id = ?";
    // Acquired with one argument slot and bound once; the Flowable reuses this bound statement
    // each time it re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    return RxRoom.createFlowable(__db, new String[]{"CachePhoto"}, new Callable<CachePhoto>() {
      @Override
      public CachePhoto call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final CachePhoto _result;
          // Only the first row is used; with no match, the callable returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new CachePhoto(_tmpId,_tmpUrl,_tmpPosition);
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
        // The statement is released only when this callable is finalized, since each re-query
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<CachePhoto> getByIdRaw(String[] ids) {
    // The SQL is built on each call because the number of placeholders depends on ids.length. For
    // ids {"a","b"} it becomes SELECT * FROM CachePhoto WHERE id IN (?,?), and the loop binds "a"
    // to 1 and "b" to 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CachePhoto WHERE id IN (");
    // A null array throws here on ids.length.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which no id equals, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs synchronously on the caller's thread, with no transaction and no change tracking.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      // The list is presized to the row count. Rows come back in the database's order, not the
      // order of ids, and an id given twice still matches its row only once.
      final List<CachePhoto> _result = new ArrayList<CachePhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachePhoto _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1 = new CachePhoto(_tmpId,_tmpUrl,_tmpPosition);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getById, the statement is released as soon as the cursor is closed, because nothing
      // reuses it.
      _statement.release();
    }
  }
}

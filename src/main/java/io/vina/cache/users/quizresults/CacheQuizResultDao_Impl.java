/*
 * Writes CacheQuizResult objects, nine text fields keyed by id, to the CacheQuizResult table; it
 * offers inserts, a delete and updates, but no query. The constructor builds four statement
 * adapters over one RoomDatabase. Each write method runs exactly one adapter call in its own
 * transaction and marks it successful only when the call returns. Binding is by position, so the
 * column order in each SQL string must match the placeholder numbers used by the matching bind
 * method.
 */
package io.vina.cache.users.quizresults;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

/**
 * Room-backed CacheQuizResultDao. The single insert replaces a row with the same id; the varargs
 * insert aborts on one.
 */
@SuppressWarnings("unchecked")
public class CacheQuizResultDao_Impl extends CacheQuizResultDao {
  /**
   * Used both to build the adapters and to begin and end each method's transaction.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the single-object insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheQuizResult;

  /**
   * Used only by the varargs insert; its bind matches the one above, and only the conflict clause
   * differs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheQuizResult_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheQuizResult;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheQuizResult;

  public CacheQuizResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheQuizResult = new EntityInsertionAdapter<CacheQuizResult>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n maps to the n-th listed column, so placeholder 5 is tags, which is stored
        // as one text value.
        return "INSERT OR REPLACE INTO `CacheQuizResult`(`id`,`name`,`profileDescription`,`resultDescription`,`tags`,`imageUrl`,`shareText`,`shareUrl`,`icon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheQuizResult value) {
        // Every field is a String that may be null; a null is stored as SQL NULL instead of being
        // bound as text, and this branch repeats for all nine columns.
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
        if (value.getProfileDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileDescription());
        }
        if (value.getResultDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultDescription());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getShareText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShareText());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIcon());
        }
      }
    };
    this.__insertionAdapterOfCacheQuizResult_1 = new EntityInsertionAdapter<CacheQuizResult>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an object whose id is already stored raises a constraint error rather
        // than replacing the row.
        return "INSERT OR ABORT INTO `CacheQuizResult`(`id`,`name`,`profileDescription`,`resultDescription`,`tags`,`imageUrl`,`shareText`,`shareUrl`,`icon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheQuizResult value) {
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
        if (value.getProfileDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileDescription());
        }
        if (value.getResultDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultDescription());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getShareText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShareText());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIcon());
        }
      }
    };
    this.__deletionAdapterOfCacheQuizResult = new EntityDeletionOrUpdateAdapter<CacheQuizResult>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL and so deletes no row, since NULL = NULL is not true in SQL.
        return "DELETE FROM `CacheQuizResult` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheQuizResult value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheQuizResult = new EntityDeletionOrUpdateAdapter<CacheQuizResult>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE id, bound from the same getId() as SET id. The update
        // therefore rewrites the other eight columns of the matched row and cannot change its id,
        // and with no matching row nothing is written.
        return "UPDATE OR ABORT `CacheQuizResult` SET `id` = ?,`name` = ?,`profileDescription` = ?,`resultDescription` = ?,`tags` = ?,`imageUrl` = ?,`shareText` = ?,`shareUrl` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheQuizResult value) {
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
        if (value.getProfileDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileDescription());
        }
        if (value.getResultDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultDescription());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getShareText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShareText());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIcon());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CacheQuizResult obj) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheQuizResult.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheQuizResult... obj) {
    __db.beginTransaction();
    try {
      // The whole array shares one transaction. With three objects where the second's id already
      // exists, the abort error escapes and the first insert is rolled back as well.
      __insertionAdapterOfCacheQuizResult_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CacheQuizResult obj) {
    __db.beginTransaction();
    try {
      // handle's affected-row count is dropped, so deleting an absent row is a silent no-op.
      __deletionAdapterOfCacheQuizResult.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheQuizResult obj) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row updates nothing and raises no error.
      __updateAdapterOfCacheQuizResult.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheQuizResult... obj) {
    __db.beginTransaction();
    try {
      // All objects are updated in one transaction, so a constraint failure on any one undoes the
      // whole batch.
      __updateAdapterOfCacheQuizResult.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

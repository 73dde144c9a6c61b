/*
 * Reads and writes the CacheCoreQuiz table, which holds a text id plus six integer answer columns.
 * The constructor builds two insert adapters, a delete adapter and an update adapter, each pairing
 * an SQL statement with a bind method that fills its ? slots from a CacheCoreQuiz. Every write
 * method runs one adapter call inside its own transaction. getById returns a Room Flowable for one
 * row, queried again whenever the table is written.
 */
package io.vina.cache.users.corequiz;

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
 * Room-backed CacheCoreQuizDao. The single insert replaces a row with the same id; the varargs
 * insert aborts on one.
 */
@SuppressWarnings("unchecked")
public class CacheCoreQuizDao_Impl extends CacheCoreQuizDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCoreQuiz;

  private final EntityInsertionAdapter __insertionAdapterOfCacheCoreQuiz_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheCoreQuiz;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheCoreQuiz;

  public CacheCoreQuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheCoreQuiz = new EntityInsertionAdapter<CacheCoreQuiz>(__db) {
      @Override
      public String createQuery() {
        // Under REPLACE the old row is deleted before the new one is written, so no field of the
        // old row survives.
        return "INSERT OR REPLACE INTO `CacheCoreQuiz`(`id`,`coffeeWine`,`dayNight`,`liveWork`,`indoorsOutdoors`,`introvertExtrovert`,`planSpontaneous`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCoreQuiz value) {
        // A null id is bound as SQL NULL, because bindString takes no null; the six answers are
        // ints and go through bindLong without a null check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Slots 2 to 7 follow the column list above in order; swapping a bind here would store an
        // answer in the wrong column without any error.
        stmt.bindLong(2, value.getCoffeeWine());
        stmt.bindLong(3, value.getDayNight());
        stmt.bindLong(4, value.getLiveWork());
        stmt.bindLong(5, value.getIndoorsOutdoors());
        stmt.bindLong(6, value.getIntrovertExtrovert());
        stmt.bindLong(7, value.getPlanSpontaneous());
      }
    };
    this.__insertionAdapterOfCacheCoreQuiz_1 = new EntityInsertionAdapter<CacheCoreQuiz>(__db) {
      @Override
      public String createQuery() {
        // Differs from the adapter above only in ABORT, which throws a constraint exception on a
        // duplicate id instead of overwriting.
        return "INSERT OR ABORT INTO `CacheCoreQuiz`(`id`,`coffeeWine`,`dayNight`,`liveWork`,`indoorsOutdoors`,`introvertExtrovert`,`planSpontaneous`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCoreQuiz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCoffeeWine());
        stmt.bindLong(3, value.getDayNight());
        stmt.bindLong(4, value.getLiveWork());
        stmt.bindLong(5, value.getIndoorsOutdoors());
        stmt.bindLong(6, value.getIntrovertExtrovert());
        stmt.bindLong(7, value.getPlanSpontaneous());
      }
    };
    this.__deletionAdapterOfCacheCoreQuiz = new EntityDeletionOrUpdateAdapter<CacheCoreQuiz>(__db) {
      @Override
      public String createQuery() {
        // A null id makes the WHERE id = NULL, which no row satisfies, so nothing is deleted.
        return "DELETE FROM `CacheCoreQuiz` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCoreQuiz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCacheCoreQuiz = new EntityDeletionOrUpdateAdapter<CacheCoreQuiz>(__db) {
      @Override
      public String createQuery() {
        // Eight slots: the seven column values, then the id again for the WHERE; both ids come
        // from getId, so the key stays the same.
        return "UPDATE OR ABORT `CacheCoreQuiz` SET `id` = ?,`coffeeWine` = ?,`dayNight` = ?,`liveWork` = ?,`indoorsOutdoors` = ?,`introvertExtrovert` = ?,`planSpontaneous` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheCoreQuiz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCoffeeWine());
        stmt.bindLong(3, value.getDayNight());
        stmt.bindLong(4, value.getLiveWork());
        stmt.bindLong(5, value.getIndoorsOutdoors());
        stmt.bindLong(6, value.getIntrovertExtrovert());
        stmt.bindLong(7, value.getPlanSpontaneous());
        // With a null id this WHERE matches no row, and the update changes nothing without an
        // error.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CacheCoreQuiz obj) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfCacheCoreQuiz.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheCoreQuiz... obj) {
    __db.beginTransaction();
    try {
      // One transaction for the whole array; a duplicate id aborts it and undoes every insert made
      // earlier in the call.
      __insertionAdapterOfCacheCoreQuiz_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CacheCoreQuiz obj) {
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; the number of rows removed is discarded.
      __deletionAdapterOfCacheCoreQuiz.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCoreQuiz obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheCoreQuiz.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CacheCoreQuiz... obj) {
    __db.beginTransaction();
    try {
      // Each object gets its own UPDATE in the shared transaction, so one failure rolls back the
      // rest of the call.
      __updateAdapterOfCacheCoreQuiz.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CacheCoreQuiz> getById(final String id) {
    final String _sql = "SELECT * FROM CacheCoreQuiz WHERE id = ?";
    // Bound once with the id and reused by every re-run for as long as the callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds id = NULL, which never matches, so the Flowable emits nothing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room runs the callable on subscribe and after each write to CacheCoreQuiz, including writes
    // to other ids.
    return RxRoom.createFlowable(__db, new String[]{"CacheCoreQuiz"}, new Callable<CacheCoreQuiz>() {
      @Override
      public CacheCoreQuiz call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCoffeeWine = _cursor.getColumnIndexOrThrow("coffeeWine");
          final int _cursorIndexOfDayNight = _cursor.getColumnIndexOrThrow("dayNight");
          final int _cursorIndexOfLiveWork = _cursor.getColumnIndexOrThrow("liveWork");
          final int _cursorIndexOfIndoorsOutdoors = _cursor.getColumnIndexOrThrow("indoorsOutdoors");
          final int _cursorIndexOfIntrovertExtrovert = _cursor.getColumnIndexOrThrow("introvertExtrovert");
          final int _cursorIndexOfPlanSpontaneous = _cursor.getColumnIndexOrThrow("planSpontaneous");
          final CacheCoreQuiz _result;
          // Only the first row is mapped; id is the key the delete and update adapters match on,
          // so at most one row comes back.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpCoffeeWine;
            _tmpCoffeeWine = _cursor.getInt(_cursorIndexOfCoffeeWine);
            final int _tmpDayNight;
            _tmpDayNight = _cursor.getInt(_cursorIndexOfDayNight);
            final int _tmpLiveWork;
            _tmpLiveWork = _cursor.getInt(_cursorIndexOfLiveWork);
            final int _tmpIndoorsOutdoors;
            _tmpIndoorsOutdoors = _cursor.getInt(_cursorIndexOfIndoorsOutdoors);
            final int _tmpIntrovertExtrovert;
            _tmpIntrovertExtrovert = _cursor.getInt(_cursorIndexOfIntrovertExtrovert);
            final int _tmpPlanSpontaneous;
            _tmpPlanSpontaneous = _cursor.getInt(_cursorIndexOfPlanSpontaneous);
            _result = new CacheCoreQuiz(_tmpId,_tmpCoffeeWine,_tmpDayNight,_tmpLiveWork,_tmpIndoorsOutdoors,_tmpIntrovertExtrovert,_tmpPlanSpontaneous);
          } else {
            // With no matching row the callable returns null, and Room's Flowable emits nothing
            // for that run instead of a null item; subscribers keep waiting until the row appears.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failing read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound query back when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}

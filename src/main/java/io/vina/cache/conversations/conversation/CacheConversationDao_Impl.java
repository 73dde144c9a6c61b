/*
 * Stores CacheConversation rows in a Room database and reads them back as RxJava Flowables. The
 * constructor builds four statement adapters that share one DateConverter: an abort-on-conflict
 * insert, a replace-on-conflict insert, a delete by id and an update by id. Each write method runs
 * one adapter call in its own transaction, which commits only if the adapter returns without
 * throwing. The two queries turn cursor rows back into entities with the reverse conversions, and
 * RxRoom runs them again whenever the CacheConversation table changes.
 */
package io.vina.cache.conversations.conversation;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.vina.cache.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CacheConversationDao_Impl extends CacheConversationDao {
    /**
     * Supplies the transactions that every write method opens and the cursors that both queries
     * read.
     */
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT, so a row that breaks a table constraint makes the statement throw;
     * only the varargs insert uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCacheConversation;
    /**
     * Binds the same way as the adapter above but uses INSERT OR REPLACE, so a conflicting row is
     * overwritten instead of failing; the List insert and the single insert use it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCacheConversation_1;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheConversation;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCacheConversation;
    /**
     * Converts lastMessageDate between Date and the Long stored in its column; every binding and
     * both queries share this one instance.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Builds all four adapters up front, so each write method only has to bind values and execute.
     */
    public CacheConversationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCacheConversation = new EntityInsertionAdapter<CacheConversation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `CacheConversation`(`id`,`lastMessage`,`lastMessageDate`,`isDitto`,`unread`,`participantsIds`) VALUES (?,?,?,?,?,?)";
            }

            // Parameter indexes start at 1 and must follow the column order in createQuery; each
            // nullable string field binds SQL NULL instead of calling bindString with null.
            @Override
            public void bind(SupportSQLiteStatement stmt, CacheConversation value) {
                if(value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if(value.getLastMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastMessage());
                }
                final Long _tmp;
                // The converter's result decides the bind below: null is stored as SQL NULL and
                // any other value as an integer.
                _tmp = __dateConverter.dateToTimestamp(value.getLastMessageDate());
                if(_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final int _tmp_1;
                // Booleans are stored as integers, so isDitto true binds 1 and false binds 0; the
                // queries read any non-zero value back as true.
                _tmp_1 = value.isDitto() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getUnread() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                if(value.getParticipantsIds() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParticipantsIds());
                }
            }
        };
        // Its bind body matches the abort adapter's exactly; only the conflict clause in the SQL
        // differs.
        this.__insertionAdapterOfCacheConversation_1 = new EntityInsertionAdapter<CacheConversation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CacheConversation`(`id`,`lastMessage`,`lastMessageDate`,`isDitto`,`unread`,`participantsIds`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheConversation value) {
                if(value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if(value.getLastMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastMessage());
                }
                final Long _tmp;
                _tmp = __dateConverter.dateToTimestamp(value.getLastMessageDate());
                if(_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = value.isDitto() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getUnread() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                if(value.getParticipantsIds() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParticipantsIds());
                }
            }
        };
        // Binds only the id. A null id binds NULL, and in SQL `id = NULL` matches no row, so
        // nothing is deleted.
        this.__deletionAdapterOfCacheConversation = new EntityDeletionOrUpdateAdapter<CacheConversation>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CacheConversation` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheConversation value) {
                if(value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfCacheConversation = new EntityDeletionOrUpdateAdapter<CacheConversation>(__db) {
            @Override
            public String createQuery() {
                // The first six parameters carry the new values and the seventh picks the row by
                // id in the WHERE clause.
                return "UPDATE OR ABORT `CacheConversation` SET `id` = ?,`lastMessage` = ?,`lastMessageDate` = ?,`isDitto` = ?,`unread` = ?,`participantsIds` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheConversation value) {
                if(value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if(value.getLastMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastMessage());
                }
                final Long _tmp;
                _tmp = __dateConverter.dateToTimestamp(value.getLastMessageDate());
                if(_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = value.isDitto() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getUnread() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                if(value.getParticipantsIds() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getParticipantsIds());
                }
                // Parameter 7 is filled from the same getId as parameter 1, so the update finds a
                // row by its id and writes that same id back.
                if(value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(CacheConversation... messages) {
        // Uses the abort adapter, so one conflicting entity throws before setTransactionSuccessful
        // is reached, and endTransaction then rolls back the rows this call had already inserted.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheConversation.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<CacheConversation> messages) {
        __db.beginTransaction();
        try {
            // The replace adapter lets entities that clash with existing rows overwrite them
            // instead of failing the whole list.
            __insertionAdapterOfCacheConversation_1.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(CacheConversation message) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheConversation_1.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CacheConversation message) {
        __db.beginTransaction();
        try {
            // Deletes by id only; the entity's other fields play no part in choosing the row.
            __deletionAdapterOfCacheConversation.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CacheConversation message) {
        // The adapter's count of changed rows is discarded, so an entity whose id matches no row
        // updates nothing and raises no error.
        __db.beginTransaction();
        try {
            __updateAdapterOfCacheConversation.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CacheConversation... messages) {
        __db.beginTransaction();
        try {
            // Updates each entity in turn inside this one transaction, so either all the updates
            // commit or none do.
            __updateAdapterOfCacheConversation.handleMultiple(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<CacheConversation>> getAllOrdered() {
        // Newest conversations come first; SQLite ranks NULL below every value, so rows with no
        // lastMessageDate come last in DESC order.
        final String _sql = "SELECT * FROM CacheConversation ORDER BY lastMessageDate DESC";
        // The statement takes no arguments and is kept for the whole life of the returned
        // Flowable; it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells RxRoom which table's changes trigger a new query, and each run
        // calls call() again against the same statement.
        return RxRoom.createFlowable(__db, new String[]{"CacheConversation"}, new Callable<List<CacheConversation>>() {
            @Override
            public List<CacheConversation> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up once per run, before the row loop;
                    // getColumnIndexOrThrow throws if the result has no such column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
                    final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
                    final int _cursorIndexOfIsDitto = _cursor.getColumnIndexOrThrow("isDitto");
                    final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
                    final int _cursorIndexOfParticipantsIds = _cursor.getColumnIndexOrThrow("participantsIds");
                    // Sized to the row count up front, so the list does not grow while rows are
                    // added.
                    final List<CacheConversation> _result = new ArrayList<CacheConversation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CacheConversation _item;
                        _item = new CacheConversation();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpLastMessage;
                        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                        _item.setLastMessage(_tmpLastMessage);
                        final Long _tmp;
                        // Checking isNull first means a NULL column reaches the converter as null,
                        // not as a number read by getLong.
                        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastMessageDate);
                        }
                        final Date _tmpLastMessageDate;
                        _tmpLastMessageDate = __dateConverter.fromTimestamp(_tmp);
                        _item.setLastMessageDate(_tmpLastMessageDate);
                        final boolean _tmpIsDitto;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDitto);
                        // Any non-zero integer becomes true, matching the 1 or 0 written by the
                        // adapters.
                        _tmpIsDitto = _tmp_1 != 0;
                        _item.setDitto(_tmpIsDitto);
                        final boolean _tmpUnread;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_2 != 0;
                        _item.setUnread(_tmpUnread);
                        final String _tmpParticipantsIds;
                        _tmpParticipantsIds = _cursor.getString(_cursorIndexOfParticipantsIds);
                        _item.setParticipantsIds(_tmpParticipantsIds);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it even when mapping a row throws.
                    _cursor.close();
                }
            }

            // Gives the pooled statement back when the Callable is garbage collected, not when the
            // subscriber unsubscribes.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<CacheConversation> getById(final String id) {
        final String _sql = "SELECT * FROM CacheConversation WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which matches no row in SQL, so call() then returns null.
        if(id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createFlowable(__db, new String[]{"CacheConversation"}, new Callable<CacheConversation>() {
            @Override
            public CacheConversation call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
                    final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
                    final int _cursorIndexOfIsDitto = _cursor.getColumnIndexOrThrow("isDitto");
                    final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
                    final int _cursorIndexOfParticipantsIds = _cursor.getColumnIndexOrThrow("participantsIds");
                    final CacheConversation _result;
                    // Only the first row is mapped; if the query returns more than one row, the
                    // rest are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new CacheConversation();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpLastMessage;
                        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                        _result.setLastMessage(_tmpLastMessage);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastMessageDate);
                        }
                        final Date _tmpLastMessageDate;
                        _tmpLastMessageDate = __dateConverter.fromTimestamp(_tmp);
                        _result.setLastMessageDate(_tmpLastMessageDate);
                        final boolean _tmpIsDitto;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDitto);
                        _tmpIsDitto = _tmp_1 != 0;
                        _result.setDitto(_tmpIsDitto);
                        final boolean _tmpUnread;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp_2 != 0;
                        _result.setUnread(_tmpUnread);
                        final String _tmpParticipantsIds;
                        _tmpParticipantsIds = _cursor.getString(_cursorIndexOfParticipantsIds);
                        _result.setParticipantsIds(_tmpParticipantsIds);
                    } else {
                        // A run that finds no row yields null instead of an entity.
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
}

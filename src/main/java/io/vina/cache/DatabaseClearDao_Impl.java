/*
 * Empties three cache tables, one table per method: notifications, community memberships and
 * conversations. The constructor builds a shared statement holder for each table. Each delete
 * acquires its holder's statement, runs it inside a transaction and hands it back. The three
 * methods are independent, so clearing all tables takes three calls, each committed separately.
 */
package io.vina.cache;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Room-backed DatabaseClearDao. Each delete is one prepared statement, reused between calls and
 * run in its own transaction.
 */
@SuppressWarnings("unchecked")
public class DatabaseClearDao_Impl extends DatabaseClearDao {
  private final RoomDatabase __db;

  /**
   * Holder for the notification DELETE; acquire returns its compiled statement when free, and
   * every acquire must be paired with a release so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMemberships;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversations;

  public DatabaseClearDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CacheNotification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMemberships = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CacheCommunityMembership";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CacheConversation";
        return _query;
      }
    };
  }

  @Override
  public void deleteNotifications() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE, so every row goes; an already empty table raises no error, and
      // the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      // Marked successful only after the delete returns; if it throws, endTransaction below rolls
      // the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is returned even when the delete or the
      // transaction fails.
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  @Override
  public void deleteMemberships() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemberships.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMemberships.release(_stmt);
    }
  }

  @Override
  public void deleteConversations() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConversations.release(_stmt);
    }
  }
}

/*
 * Builds and opens the app's local SQLite cache of nine tables and hands out one data-access
 * object per table group, plus one for clearing. The open helper's callback creates the tables on
 * a fresh file, drops them when the library asks, checks their shape after a migration, and
 * publishes the opened database before running listeners. The invalidation tracker is given the
 * same nine table names, so writes through the DAOs can notify observers of those tables. Every
 * DAO accessor builds its object once, on first call, under a lock on this instance, and returns
 * that same object afterwards.
 */
package io.vina.cache;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import io.vina.cache.communities.CacheCommunityDao;
import io.vina.cache.communities.CacheCommunityDao_Impl;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao_Impl;
import io.vina.cache.conversations.conversation.CacheConversationDao;
import io.vina.cache.conversations.conversation.CacheConversationDao_Impl;
import io.vina.cache.conversations.participant.CacheParticipantDao;
import io.vina.cache.conversations.participant.CacheParticipantDao_Impl;
import io.vina.cache.notifications.CacheNotificationDao;
import io.vina.cache.notifications.CacheNotificationDao_Impl;
import io.vina.cache.users.corequiz.CacheCoreQuizDao;
import io.vina.cache.users.corequiz.CacheCoreQuizDao_Impl;
import io.vina.cache.users.location.CacheUserLocationDao;
import io.vina.cache.users.location.CacheUserLocationDao_Impl;
import io.vina.cache.users.photos.CachePhotoDao;
import io.vina.cache.users.photos.CachePhotoDao_Impl;
import io.vina.cache.users.quizresults.CacheQuizResultDao;
import io.vina.cache.users.quizresults.CacheQuizResultDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database wired to the support-library open helper; the warnings are suppressed because
 * the library types it extends use raw and deprecated API. Each DAO holds this instance and
 * reaches the database through it, so the DAOs share one connection and one transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class VinaDatabase_Impl extends VinaDatabase {
    // Lazily created DAO caches, one per accessor below. Each is volatile so that a thread seeing
    // a non-null value on the lock-free fast path also sees the fully built object.
    private volatile CacheParticipantDao _cacheParticipantDao;

    private volatile CacheConversationDao _cacheConversationDao;

    private volatile CacheNotificationDao _cacheNotificationDao;

    private volatile CacheCommunityDao _cacheCommunityDao;

    private volatile CacheCommunityMembershipDao _cacheCommunityMembershipDao;

    private volatile CachePhotoDao _cachePhotoDao;

    private volatile CacheUserLocationDao _cacheUserLocationDao;

    private volatile CacheCoreQuizDao _cacheCoreQuizDao;

    private volatile CacheQuizResultDao _cacheQuizResultDao;

    // Backs deleteDao(); unlike the other cached fields it has no table of its own in
    // createAllTables or in the invalidation tracker list.
    private volatile DatabaseClearDao _databaseClearDao;

    // Called by the base class to build the helper that owns the database file. The helper gets a
    // RoomOpenHelper callback, which decides on each open whether to create, migrate or just open,
    // and calls back into the delegate below for each case.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version this code expects. The identity string passed after the
        // delegate must equal the one written to room_master_table in createAllTables; on open the
        // library compares the stored value with it and fails if they differ, so both copies must
        // change together whenever any table's columns change.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Runs only when the database file has no schema yet, inside the library's create
            // transaction. IF NOT EXISTS lets a repeated call leave existing tables and their rows
            // untouched.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The only table with an INTEGER primary key; all the other tables key on a TEXT
                // id. Boolean-like fields such as isUnread are stored as INTEGER, and every column
                // is NOT NULL, so inserts must supply every field.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheNotification` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `isUnread` INTEGER NOT NULL, `image` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `context` TEXT NOT NULL, `action` TEXT NOT NULL, `deepLink` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Each participant row is keyed by its own id; layerId is a separate plain column
                // with no index or uniqueness rule.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheParticipant` (`id` TEXT NOT NULL, `layerId` TEXT NOT NULL, `lastName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheCommunity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `details` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Membership rows refer to communities and users only by id strings; there is no
                // foreign key, so deleting a community leaves its memberships in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheCommunityMembership` (`id` TEXT NOT NULL, `communityId` TEXT NOT NULL, `userId` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // participantsIds is a single TEXT column, so a conversation's list of participant
                // ids is packed into one string by the DAO layer rather than kept in a join table.
                // lastMessageDate is stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheConversation` (`id` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `lastMessageDate` INTEGER NOT NULL, `isDitto` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `participantsIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // position is an INTEGER column the DAOs can order photos by; nothing here makes
                // it unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CachePhoto` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheCoreQuiz` (`id` TEXT NOT NULL, `coffeeWine` INTEGER NOT NULL, `dayNight` INTEGER NOT NULL, `liveWork` INTEGER NOT NULL, `indoorsOutdoors` INTEGER NOT NULL, `introvertExtrovert` INTEGER NOT NULL, `planSpontaneous` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // latitude and longitude are REAL (floating point); every other location field is
                // TEXT or INTEGER and also NOT NULL, so an unknown address part must be stored as
                // some non-null string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheUserLocation` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `neighborhood` TEXT NOT NULL, `address` TEXT NOT NULL, `showNeighborhood` INTEGER NOT NULL, `currentLocation` TEXT NOT NULL, `facebookLocation` TEXT NOT NULL, `currentLocationTypeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheQuizResult` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `profileDescription` TEXT NOT NULL, `resultDescription` TEXT NOT NULL, `tags` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `shareText` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Library bookkeeping table that holds the schema identity string checked on every
                // open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one row in room_master_table, so
                // a repeated create overwrites the stored identity instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9747773875e8b9d92a0eab0be81df2db\")");
            }

            // Used when the library is told to rebuild rather than migrate; it then calls
            // createAllTables again. room_master_table is not dropped here, and the INSERT OR
            // REPLACE in createAllTables overwrites its single row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // DROP TABLE IF EXISTS tolerates a partly created schema, so a drop after an
                // interrupted create does not fail.
                _db.execSQL("DROP TABLE IF EXISTS `CacheNotification`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheParticipant`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheCommunity`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheCommunityMembership`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheConversation`");
                _db.execSQL("DROP TABLE IF EXISTS `CachePhoto`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheCoreQuiz`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheUserLocation`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheQuizResult`");
            }

            // Forwards the create event to each callback registered on the database builder, in
            // registration order. mCallbacks is null when none were registered, so the loop is
            // skipped.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration step.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection before anything else so that the invalidation tracker
                // and the user callbacks below can already run queries through the database
                // object.
                mDatabase = _db;
                // Installs the tracker's bookkeeping on this connection; without it, observers of
                // the nine tables would never be told about writes.
                internalInitInvalidationTracker(_db);
                // Same null check as in onCreate: with no registered callbacks the list is null,
                // not empty.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called after a migration has run. For each of the nine tables it builds the expected
            // shape, reads the real one from the file, and throws on the first mismatch. The order
            // matters only for which table is reported first; the checks do not depend on each
            // other.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The initial map capacity equals the number of columns listed for the table, here
                // 10.
                final HashMap<String, TableInfo.Column> _columnsCacheNotification = new HashMap<String, TableInfo.Column>(10);
                // Column arguments are name, declared type, NOT NULL flag and primary key
                // position; 1 marks the first and only key column, and 0 marks a column outside
                // the key.
                _columnsCacheNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCacheNotification.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                _columnsCacheNotification.put("text", new TableInfo.Column("text", "TEXT", true, 0));
                _columnsCacheNotification.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0));
                _columnsCacheNotification.put("image", new TableInfo.Column("image", "TEXT", true, 0));
                _columnsCacheNotification.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0));
                _columnsCacheNotification.put("resourceType", new TableInfo.Column("resourceType", "TEXT", true, 0));
                _columnsCacheNotification.put("context", new TableInfo.Column("context", "TEXT", true, 0));
                _columnsCacheNotification.put("action", new TableInfo.Column("action", "TEXT", true, 0));
                _columnsCacheNotification.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0));
                // Empty sets declare that the table is expected to have no foreign keys and no
                // indices, matching the CREATE statement above.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheNotification = new TableInfo("CacheNotification", _columnsCacheNotification, _foreignKeysCacheNotification, _indicesCacheNotification);
                // Reads the table's actual columns, keys and indices from the open database. If a
                // migration left a column as TEXT where INTEGER is expected, or dropped NOT NULL,
                // the equals check below fails.
                final TableInfo _existingCacheNotification = TableInfo.read(_db, "CacheNotification");
                // On a mismatch the thrown message prints both shapes, so the exact differing
                // column can be read from the exception text.
                if (! _infoCacheNotification.equals(_existingCacheNotification)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheNotification(io.vina.cache.notifications.CacheNotification).\n"
                            + " Expected:\n" + _infoCacheNotification + "\n"
                            + " Found:\n" + _existingCacheNotification);
                }
                // Six columns, all TEXT, with id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsCacheParticipant = new HashMap<String, TableInfo.Column>(6);
                _columnsCacheParticipant.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheParticipant.put("layerId", new TableInfo.Column("layerId", "TEXT", true, 0));
                _columnsCacheParticipant.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0));
                _columnsCacheParticipant.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0));
                _columnsCacheParticipant.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0));
                _columnsCacheParticipant.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheParticipant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheParticipant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheParticipant = new TableInfo("CacheParticipant", _columnsCacheParticipant, _foreignKeysCacheParticipant, _indicesCacheParticipant);
                final TableInfo _existingCacheParticipant = TableInfo.read(_db, "CacheParticipant");
                if (! _infoCacheParticipant.equals(_existingCacheParticipant)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheParticipant(io.vina.cache.conversations.participant.CacheParticipant).\n"
                            + " Expected:\n" + _infoCacheParticipant + "\n"
                            + " Found:\n" + _existingCacheParticipant);
                }
                // Five columns; active is INTEGER while the rest are TEXT.
                final HashMap<String, TableInfo.Column> _columnsCacheCommunity = new HashMap<String, TableInfo.Column>(5);
                _columnsCacheCommunity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheCommunity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsCacheCommunity.put("details", new TableInfo.Column("details", "TEXT", true, 0));
                _columnsCacheCommunity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
                _columnsCacheCommunity.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheCommunity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheCommunity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheCommunity = new TableInfo("CacheCommunity", _columnsCacheCommunity, _foreignKeysCacheCommunity, _indicesCacheCommunity);
                final TableInfo _existingCacheCommunity = TableInfo.read(_db, "CacheCommunity");
                if (! _infoCacheCommunity.equals(_existingCacheCommunity)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheCommunity(io.vina.cache.communities.CacheCommunity).\n"
                            + " Expected:\n" + _infoCacheCommunity + "\n"
                            + " Found:\n" + _existingCacheCommunity);
                }
                // Four columns; communityId and userId are plain TEXT with no declared relation to
                // the other tables.
                final HashMap<String, TableInfo.Column> _columnsCacheCommunityMembership = new HashMap<String, TableInfo.Column>(4);
                _columnsCacheCommunityMembership.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheCommunityMembership.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0));
                _columnsCacheCommunityMembership.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
                _columnsCacheCommunityMembership.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheCommunityMembership = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheCommunityMembership = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheCommunityMembership = new TableInfo("CacheCommunityMembership", _columnsCacheCommunityMembership, _foreignKeysCacheCommunityMembership, _indicesCacheCommunityMembership);
                final TableInfo _existingCacheCommunityMembership = TableInfo.read(_db, "CacheCommunityMembership");
                if (! _infoCacheCommunityMembership.equals(_existingCacheCommunityMembership)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheCommunityMembership(io.vina.cache.communities.membership.CacheCommunityMembership).\n"
                            + " Expected:\n" + _infoCacheCommunityMembership + "\n"
                            + " Found:\n" + _existingCacheCommunityMembership);
                }
                // Six columns; lastMessageDate, isDitto and unread are INTEGER, and
                // participantsIds stays a single TEXT column.
                final HashMap<String, TableInfo.Column> _columnsCacheConversation = new HashMap<String, TableInfo.Column>(6);
                _columnsCacheConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheConversation.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", true, 0));
                _columnsCacheConversation.put("lastMessageDate", new TableInfo.Column("lastMessageDate", "INTEGER", true, 0));
                _columnsCacheConversation.put("isDitto", new TableInfo.Column("isDitto", "INTEGER", true, 0));
                _columnsCacheConversation.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0));
                _columnsCacheConversation.put("participantsIds", new TableInfo.Column("participantsIds", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheConversation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheConversation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheConversation = new TableInfo("CacheConversation", _columnsCacheConversation, _foreignKeysCacheConversation, _indicesCacheConversation);
                final TableInfo _existingCacheConversation = TableInfo.read(_db, "CacheConversation");
                if (! _infoCacheConversation.equals(_existingCacheConversation)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheConversation(io.vina.cache.conversations.conversation.CacheConversation).\n"
                            + " Expected:\n" + _infoCacheConversation + "\n"
                            + " Found:\n" + _existingCacheConversation);
                }
                // Three columns: TEXT id and url, INTEGER position.
                final HashMap<String, TableInfo.Column> _columnsCachePhoto = new HashMap<String, TableInfo.Column>(3);
                _columnsCachePhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCachePhoto.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                _columnsCachePhoto.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCachePhoto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCachePhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCachePhoto = new TableInfo("CachePhoto", _columnsCachePhoto, _foreignKeysCachePhoto, _indicesCachePhoto);
                final TableInfo _existingCachePhoto = TableInfo.read(_db, "CachePhoto");
                if (! _infoCachePhoto.equals(_existingCachePhoto)) {
                    throw new IllegalStateException("Migration didn't properly handle CachePhoto(io.vina.cache.users.photos.CachePhoto).\n"
                            + " Expected:\n" + _infoCachePhoto + "\n"
                            + " Found:\n" + _existingCachePhoto);
                }
                // Seven columns: TEXT id plus six INTEGER answer columns, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCacheCoreQuiz = new HashMap<String, TableInfo.Column>(7);
                _columnsCacheCoreQuiz.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheCoreQuiz.put("coffeeWine", new TableInfo.Column("coffeeWine", "INTEGER", true, 0));
                _columnsCacheCoreQuiz.put("dayNight", new TableInfo.Column("dayNight", "INTEGER", true, 0));
                _columnsCacheCoreQuiz.put("liveWork", new TableInfo.Column("liveWork", "INTEGER", true, 0));
                _columnsCacheCoreQuiz.put("indoorsOutdoors", new TableInfo.Column("indoorsOutdoors", "INTEGER", true, 0));
                _columnsCacheCoreQuiz.put("introvertExtrovert", new TableInfo.Column("introvertExtrovert", "INTEGER", true, 0));
                _columnsCacheCoreQuiz.put("planSpontaneous", new TableInfo.Column("planSpontaneous", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheCoreQuiz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheCoreQuiz = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheCoreQuiz = new TableInfo("CacheCoreQuiz", _columnsCacheCoreQuiz, _foreignKeysCacheCoreQuiz, _indicesCacheCoreQuiz);
                final TableInfo _existingCacheCoreQuiz = TableInfo.read(_db, "CacheCoreQuiz");
                if (! _infoCacheCoreQuiz.equals(_existingCacheCoreQuiz)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheCoreQuiz(io.vina.cache.users.corequiz.CacheCoreQuiz).\n"
                            + " Expected:\n" + _infoCacheCoreQuiz + "\n"
                            + " Found:\n" + _existingCacheCoreQuiz);
                }
                // Thirteen columns, the widest table; latitude and longitude must read back as
                // REAL, so a migration that stored them as TEXT would fail here.
                final HashMap<String, TableInfo.Column> _columnsCacheUserLocation = new HashMap<String, TableInfo.Column>(13);
                _columnsCacheUserLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheUserLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsCacheUserLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                _columnsCacheUserLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0));
                _columnsCacheUserLocation.put("state", new TableInfo.Column("state", "TEXT", true, 0));
                _columnsCacheUserLocation.put("city", new TableInfo.Column("city", "TEXT", true, 0));
                _columnsCacheUserLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0));
                _columnsCacheUserLocation.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", true, 0));
                _columnsCacheUserLocation.put("address", new TableInfo.Column("address", "TEXT", true, 0));
                _columnsCacheUserLocation.put("showNeighborhood", new TableInfo.Column("showNeighborhood", "INTEGER", true, 0));
                _columnsCacheUserLocation.put("currentLocation", new TableInfo.Column("currentLocation", "TEXT", true, 0));
                _columnsCacheUserLocation.put("facebookLocation", new TableInfo.Column("facebookLocation", "TEXT", true, 0));
                _columnsCacheUserLocation.put("currentLocationTypeId", new TableInfo.Column("currentLocationTypeId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUserLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheUserLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheUserLocation = new TableInfo("CacheUserLocation", _columnsCacheUserLocation, _foreignKeysCacheUserLocation, _indicesCacheUserLocation);
                final TableInfo _existingCacheUserLocation = TableInfo.read(_db, "CacheUserLocation");
                if (! _infoCacheUserLocation.equals(_existingCacheUserLocation)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheUserLocation(io.vina.cache.users.location.CacheUserLocation).\n"
                            + " Expected:\n" + _infoCacheUserLocation + "\n"
                            + " Found:\n" + _existingCacheUserLocation);
                }
                // Nine columns, all TEXT; tags is one TEXT column, so any list of tags is held as
                // a single string.
                final HashMap<String, TableInfo.Column> _columnsCacheQuizResult = new HashMap<String, TableInfo.Column>(9);
                _columnsCacheQuizResult.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCacheQuizResult.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsCacheQuizResult.put("profileDescription", new TableInfo.Column("profileDescription", "TEXT", true, 0));
                _columnsCacheQuizResult.put("resultDescription", new TableInfo.Column("resultDescription", "TEXT", true, 0));
                _columnsCacheQuizResult.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
                _columnsCacheQuizResult.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
                _columnsCacheQuizResult.put("shareText", new TableInfo.Column("shareText", "TEXT", true, 0));
                _columnsCacheQuizResult.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0));
                _columnsCacheQuizResult.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheQuizResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheQuizResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheQuizResult = new TableInfo("CacheQuizResult", _columnsCacheQuizResult, _foreignKeysCacheQuizResult, _indicesCacheQuizResult);
                final TableInfo _existingCacheQuizResult = TableInfo.read(_db, "CacheQuizResult");
                if (! _infoCacheQuizResult.equals(_existingCacheQuizResult)) {
                    throw new IllegalStateException("Migration didn't properly handle CacheQuizResult(io.vina.cache.users.quizresults.CacheQuizResult).\n"
                            + " Expected:\n" + _infoCacheQuizResult + "\n"
                            + " Found:\n" + _existingCacheQuizResult);
                }
            }
        }, "9747773875e8b9d92a0eab0be81df2db");
        // The file name comes from the builder configuration; the callback above is what turns a
        // raw open into create, migrate or plain open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite helper implementation is used;
        // this method only supplies the name and callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists every table that observers can watch. The list must name each table from
    // createAllTables exactly as created; a table left out here would never raise change
    // notifications.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "CacheNotification","CacheParticipant","CacheCommunity","CacheCommunityMembership","CacheConversation","CachePhoto","CacheCoreQuiz","CacheUserLocation","CacheQuizResult");
    }

    // Empties every cache table but keeps the schema and the stored identity. It runs on the
    // calling thread and blocks until the deletes and cleanup are done.
    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Opening the writable database here can trigger create or migration on first use.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All nine deletes share one transaction, so a failure part way through rolls back and
            // no table is left half cleared.
            super.beginTransaction();
            // DELETE without WHERE removes every row; room_master_table is not touched, so the
            // identity check on the next open still passes.
            _db.execSQL("DELETE FROM `CacheNotification`");
            _db.execSQL("DELETE FROM `CacheParticipant`");
            _db.execSQL("DELETE FROM `CacheCommunity`");
            _db.execSQL("DELETE FROM `CacheCommunityMembership`");
            _db.execSQL("DELETE FROM `CacheConversation`");
            _db.execSQL("DELETE FROM `CachePhoto`");
            _db.execSQL("DELETE FROM `CacheCoreQuiz`");
            _db.execSQL("DELETE FROM `CacheUserLocation`");
            _db.execSQL("DELETE FROM `CacheQuizResult`");
            // Only reached when every delete succeeded; if any execSQL throws, the transaction
            // ends without this mark and is rolled back.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed
            // before the cleanup steps.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions are copied into the main
            // file before VACUUM runs. The returned cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction; if the caller had an outer transaction open, this
            // call is still nested in it, so VACUUM is skipped and the freed space stays in the
            // file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked lazy creation: the first read needs no lock once the DAO exists; the second
    // check inside the lock stops two threads that both saw null from building two DAOs. For
    // example, threads A and B both see null, A builds the DAO, and B then finds it set and
    // returns A's object.
    @Override
    public CacheParticipantDao participantsDao() {
        if (_cacheParticipantDao != null) {
            return _cacheParticipantDao;
        } else {
            synchronized(this) {
                if(_cacheParticipantDao == null) {
                    _cacheParticipantDao = new CacheParticipantDao_Impl(this);
                }
                return _cacheParticipantDao;
            }
        }
    }

    // Same one-time creation as participantsDao, for conversations; later calls return the cached
    // instance.
    @Override
    public CacheConversationDao conversationsDao() {
        if (_cacheConversationDao != null) {
            return _cacheConversationDao;
        } else {
            synchronized(this) {
                if(_cacheConversationDao == null) {
                    _cacheConversationDao = new CacheConversationDao_Impl(this);
                }
                return _cacheConversationDao;
            }
        }
    }

    // Same one-time creation pattern, for the notifications table.
    @Override
    public CacheNotificationDao notificationsDao() {
        if (_cacheNotificationDao != null) {
            return _cacheNotificationDao;
        } else {
            synchronized(this) {
                if(_cacheNotificationDao == null) {
                    _cacheNotificationDao = new CacheNotificationDao_Impl(this);
                }
                return _cacheNotificationDao;
            }
        }
    }

    // Same one-time creation pattern, for the communities table.
    @Override
    public CacheCommunityDao communitiesDao() {
        if (_cacheCommunityDao != null) {
            return _cacheCommunityDao;
        } else {
            synchronized(this) {
                if(_cacheCommunityDao == null) {
                    _cacheCommunityDao = new CacheCommunityDao_Impl(this);
                }
                return _cacheCommunityDao;
            }
        }
    }

    // Same one-time creation pattern, for community memberships.
    @Override
    public CacheCommunityMembershipDao communitiesMembershipDao() {
        if (_cacheCommunityMembershipDao != null) {
            return _cacheCommunityMembershipDao;
        } else {
            synchronized(this) {
                if(_cacheCommunityMembershipDao == null) {
                    _cacheCommunityMembershipDao = new CacheCommunityMembershipDao_Impl(this);
                }
                return _cacheCommunityMembershipDao;
            }
        }
    }

    // Same one-time creation pattern, for photos.
    @Override
    public CachePhotoDao photosDao() {
        if (_cachePhotoDao != null) {
            return _cachePhotoDao;
        } else {
            synchronized(this) {
                if(_cachePhotoDao == null) {
                    _cachePhotoDao = new CachePhotoDao_Impl(this);
                }
                return _cachePhotoDao;
            }
        }
    }

    // Same one-time creation pattern, for user locations.
    @Override
    public CacheUserLocationDao locationsDao() {
        if (_cacheUserLocationDao != null) {
            return _cacheUserLocationDao;
        } else {
            synchronized(this) {
                if(_cacheUserLocationDao == null) {
                    _cacheUserLocationDao = new CacheUserLocationDao_Impl(this);
                }
                return _cacheUserLocationDao;
            }
        }
    }

    // Same one-time creation pattern, for core quiz answers.
    @Override
    public CacheCoreQuizDao coreQuizzesDao() {
        if (_cacheCoreQuizDao != null) {
            return _cacheCoreQuizDao;
        } else {
            synchronized(this) {
                if(_cacheCoreQuizDao == null) {
                    _cacheCoreQuizDao = new CacheCoreQuizDao_Impl(this);
                }
                return _cacheCoreQuizDao;
            }
        }
    }

    // Same one-time creation pattern, for quiz results.
    @Override
    public CacheQuizResultDao quizResultsDao() {
        if (_cacheQuizResultDao != null) {
            return _cacheQuizResultDao;
        } else {
            synchronized(this) {
                if(_cacheQuizResultDao == null) {
                    _cacheQuizResultDao = new CacheQuizResultDao_Impl(this);
                }
                return _cacheQuizResultDao;
            }
        }
    }

    // Same one-time creation pattern. The object it returns is built on this database like the
    // other DAOs, though no table of its own appears in this class.
    @Override
    public DatabaseClearDao deleteDao() {
        if (_databaseClearDao != null) {
            return _databaseClearDao;
        } else {
            synchronized(this) {
                if(_databaseClearDao == null) {
                    _databaseClearDao = new DatabaseClearDao_Impl(this);
                }
                return _databaseClearDao;
            }
        }
    }
}

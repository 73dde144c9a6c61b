/*
 * Room DAO for cached notifications: inserts and updates replace on key conflict, and reads are
 * reactive streams of the newest-first feed, the unread rows and the latest unread timestamp.
 */
package io.vina.cache.notifications

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheNotificationDao : BaseDao<CacheNotification> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheNotification)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<CacheNotification>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: List<CacheNotification>)

    @Query("Select * FROM CacheNotification ORDER BY timestamp DESC")
    abstract fun getData(): Flowable<List<CacheNotification>>

    /**
     * Room stores Booleans as 0/1, so isUnread = 1 matches unread rows; when none are unread, MAX
     * yields SQL NULL.
     */
    @Query("SELECT MAX(timestamp) FROM CacheNotification WHERE isUnread = 1")
    abstract fun mostRecentUnreadTimestamp(): Flowable<Long>

    @Query("Select * FROM CacheNotification where isUnread = 1")
    abstract fun getUnread(): Flowable<List<CacheNotification>>

}

/*
 * Room DAO for cached communities: list inserts replace rows with matching ids, and getAll streams
 * the whole table.
 */
package io.vina.cache.communities

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheCommunityDao : BaseDao<CacheCommunity>
{
  /**
   * REPLACE overwrites rows by primary key, while the inherited BaseDao inserts keep Room's
   * default abort strategy.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(obj: List<CacheCommunity>)
  
  @Query("SELECT * FROM CacheCommunity") abstract fun getAll(): Flowable<List<CacheCommunity>>
}

/*
 * Room data-access object for cached locations with the same shape as the quiz DAO: watch one row
 * by id and write rows through insert.
 */
package io.vina.cache.users.location

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheUserLocationDao : BaseDao<CacheUserLocation> {
    @Query("SELECT * FROM CacheUserLocation WHERE id = :id")
    abstract fun getById(id: String): Flowable<CacheUserLocation>

    /**
     * REPLACE means inserting an id that is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheUserLocation)
}

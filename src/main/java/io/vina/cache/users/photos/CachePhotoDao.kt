/*
 * Room DAO for cached photos. Both inserts overwrite any row with the same id, getById streams a
 * single photo, and getByIdRaw reads a batch synchronously.
 */
package io.vina.cache.users.photos

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CachePhotoDao : BaseDao<CachePhoto> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CachePhoto)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(vararg obj: CachePhoto)

    /**
     * Room's Flowable emits again whenever the CachePhoto table changes, and emits nothing while
     * no row matches.
     */
    @Query("SELECT * FROM CachePhoto WHERE id = :photoId")
    abstract fun getById(photoId: String): Flowable<CachePhoto>

    /**
     * Ids with no row are simply absent, so the list may be shorter than ids or empty, and its
     * order is not guaranteed.
     */
    @Query("SELECT * FROM CachePhoto WHERE id IN (:ids)")
    abstract fun getByIdRaw(ids: Array<String>): List<CachePhoto>
}

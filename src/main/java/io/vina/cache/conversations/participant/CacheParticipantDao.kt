/*
 * Room DAO over CacheParticipant rows: inserts replace rows that share an id, and reads go by id,
 * by one layerId, or by a set of layerIds.
 */
package io.vina.cache.conversations.participant

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheParticipantDao : BaseDao<CacheParticipant> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheParticipant)

    /**
     * A row with the same primary key is overwritten in full, so saving a participant again
     * refreshes every field.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<CacheParticipant>)

    @Query("SELECT * FROM CacheParticipant")
    abstract fun getAll(): Flowable<List<CacheParticipant>>

    @Query("SELECT * FROM CacheParticipant WHERE id = :userId")
    abstract fun getById(userId: String): Flowable<CacheParticipant>

    @Query("SELECT * FROM CacheParticipant WHERE layerId = :layerId")
    abstract fun getByLayerId(layerId: String): Flowable<CacheParticipant>

    /**
     * Reactive form: emits the matching list again whenever Room sees the table change.
     */
    @Query("SELECT * FROM CacheParticipant WHERE layerId IN (:ids)")
    abstract fun getByLayerIds(ids: Array<String>): Flowable<List<CacheParticipant>>

    /**
     * Runs the same query once and returns the rows synchronously on the calling thread.
     */
    @Query("SELECT * FROM CacheParticipant WHERE layerId IN (:ids)")
    abstract fun getByLayerIdsRaw(ids: Array<String>): List<CacheParticipant>
}

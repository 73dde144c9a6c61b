/*
 * Room data-access object for quiz rows, exposing a lookup by id and an insert that fulfils the
 * BaseDao contract.
 */
package io.vina.cache.users.corequiz

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheCoreQuizDao: BaseDao<CacheCoreQuiz> {

    /**
     * The Flowable re-emits whenever the table changes, and emits nothing while no row matches the
     * id.
     */
    @Query("SELECT * FROM CacheCoreQuiz WHERE id = :id")
    abstract fun getById(id: String): Flowable<CacheCoreQuiz>

    /**
     * REPLACE overwrites the existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheCoreQuiz)
}

/*
 * Room DAO for quiz results exposing only a single-row insert, which replaces any existing row
 * with the same id.
 */
package io.vina.cache.users.quizresults

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy

import io.vina.cache.BaseDao

@Dao
abstract class CacheQuizResultDao : BaseDao<CacheQuizResult> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheQuizResult)
}

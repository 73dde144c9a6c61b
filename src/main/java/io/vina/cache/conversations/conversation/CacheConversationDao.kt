/*
 * Room data access for conversations. It streams one conversation or all of them, newest first,
 * and upserts single rows or lists.
 */
package io.vina.cache.conversations.conversation

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Flowable
import io.vina.cache.BaseDao

@Dao
abstract class CacheConversationDao : BaseDao<CacheConversation> {

    /**
     * It re-emits on every table change.
     */
    @Query("SELECT * FROM CacheConversation WHERE id = :convId")
    abstract fun getById(convId: String): Flowable<CacheConversation>

    /**
     * Sorting by lastMessageDate DESC puts the most recently active conversation first.
     */
    @Query("SELECT * from CacheConversation ORDER BY lastMessageDate DESC")
    abstract fun getAllOrdered(): Flowable<List<CacheConversation>>

    /**
     * REPLACE overwrites an existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheConversation)

    /**
     * The list version is used by the repository's update calls.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(obj: List<CacheConversation>)

}

/*
 * Room data access for community memberships: reads come back as reactive streams, and inserts
 * overwrite rows that share a primary key.
 */
package io.vina.cache.communities.membership

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import io.vina.cache.BaseDao

@Dao
abstract class CacheCommunityMembershipDao : BaseDao<CacheCommunityMembership> {

    /**
     * The Flowable emits again whenever the membership table changes.
     */
    @Query("SELECT * FROM CacheCommunityMembership")
    abstract fun getAll(): Flowable<List<CacheCommunityMembership>>

    /**
     * It returns one row even if several rows share the communityId; with no match, the Single
     * fails rather than emitting.
     */
    @Query("SELECT * FROM CacheCommunityMembership WHERE communityId = :id")
    abstract fun getByCommunityId(id: String): Single<CacheCommunityMembership>

    @Query("SELECT * FROM CacheCommunityMembership WHERE userId = :userId")
    abstract fun getAllForUser(userId: String): Flowable<List<CacheCommunityMembership>>

    /**
     * REPLACE makes repeated syncs upsert rows instead of failing on duplicate ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(memberships: List<CacheCommunityMembership>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: CacheCommunityMembership)


}

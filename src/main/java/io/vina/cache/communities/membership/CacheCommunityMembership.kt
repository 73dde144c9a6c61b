/*
 * Room entity holding one user's membership in one community, keyed by id, with an active flag.
 */
package io.vina.cache.communities.membership

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheCommunityMembership(
        @PrimaryKey val id: String,
        val communityId: String,
        val userId: String,
        val active: Boolean)

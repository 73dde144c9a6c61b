/*
 * Room entity row for a cached community, keyed by its string id.
 */
package io.vina.cache.communities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheCommunity(@PrimaryKey val id: String, val name: String, val details: String, val imageUrl: String, val active: Boolean)
{
}

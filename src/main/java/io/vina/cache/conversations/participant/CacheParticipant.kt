/*
 * Room entity caching one conversation participant, keyed by id and also looked up by layerId in
 * the DAO.
 */
package io.vina.cache.conversations.participant

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheParticipant(
    @PrimaryKey val id: String,
    val layerId: String,
    val lastName: String,
    val displayName: String,
    val firstName: String,
    val avatarUrl: String
)

/*
 * Room entity caching a photo's URL by id, with position defaulting to -1.
 */
package io.vina.cache.users.photos

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CachePhoto (
    @PrimaryKey val id: String,
    val url: String,
    val position: Int = -1)

/*
 * Room entity caching one user's location in a single row keyed by a string id: coordinates,
 * address parts, a neighborhood-visibility flag and a location type code.
 */
package io.vina.cache.users.location

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheUserLocation(
        @PrimaryKey
        val id: String,
        val latitude: Double,
        val longitude: Double,
        val country: String,
        val state: String,
        val city: String,
        val postalCode: String,
        val neighborhood: String,
        val address: String,
        val showNeighborhood: Boolean,
        val currentLocation: String,
        val facebookLocation: String,
        val currentLocationTypeId: Int
)

/*
 * Room entity that stores one user's six integer quiz answers as a single table row keyed by a
 * string id.
 */
package io.vina.cache.users.corequiz

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheCoreQuiz(
        @PrimaryKey
        val id: String,
        val coffeeWine: Int,
        val dayNight: Int,
        val liveWork: Int,
        val indoorsOutdoors: Int,
        val introvertExtrovert: Int,
        val planSpontaneous: Int
)

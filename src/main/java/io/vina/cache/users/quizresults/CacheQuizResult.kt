/*
 * Room entity storing a cached quiz result keyed by id; tags is kept as a single String column.
 */
package io.vina.cache.users.quizresults

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheQuizResult(
    @PrimaryKey val id: String,
    val name: String,
    val profileDescription: String,
    val resultDescription: String,
    val tags: String,
    val imageUrl: String,
    val shareText: String,
    val shareUrl: String,
    val icon: String)

/*
 * Room entity for one cached notification; timestamp orders the feed and isUnread drives the
 * unread queries in CacheNotificationDao.
 */
package io.vina.cache.notifications

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class CacheNotification(
    @PrimaryKey val id: Long,
    val timestamp: Long,
    val text: String,
    val isUnread: Boolean,
    val image: String,
    val resourceId: String,
    val resourceType: String,
    val context: String,
    val action: String,
    val deepLink: String
)

/*
 * Room DAO whose three queries each empty one cached table: notifications, community memberships
 * and conversations.
 */
package io.vina.cache

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
abstract class DatabaseClearDao
{
  @Query("DELETE FROM CacheNotification")
  abstract fun deleteNotifications()
  
  @Query("DELETE FROM CacheCommunityMembership")
  abstract fun deleteMemberships()
  
  @Query("DELETE FROM CacheConversation")
  abstract fun deleteConversations()
}

/*
 * Room database definition that registers nine cached entity tables and exposes one DAO accessor
 * per table, plus one DAO for clearing tables. Room generates the implementation, so callers get
 * DAOs from a built instance rather than constructing them. The converter is registered at
 * database level, so any Date column in these entities is stored as a Long.
 */
package io.vina.cache

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import io.vina.cache.communities.CacheCommunity
import io.vina.cache.communities.CacheCommunityDao
import io.vina.cache.communities.membership.CacheCommunityMembership
import io.vina.cache.communities.membership.CacheCommunityMembershipDao
import io.vina.cache.conversations.conversation.CacheConversation
import io.vina.cache.conversations.conversation.CacheConversationDao
import io.vina.cache.conversations.participant.CacheParticipant
import io.vina.cache.conversations.participant.CacheParticipantDao
import io.vina.cache.notifications.CacheNotification
import io.vina.cache.notifications.CacheNotificationDao
import io.vina.cache.users.corequiz.CacheCoreQuiz
import io.vina.cache.users.corequiz.CacheCoreQuizDao
import io.vina.cache.users.location.CacheUserLocation
import io.vina.cache.users.location.CacheUserLocationDao
import io.vina.cache.users.photos.CachePhoto
import io.vina.cache.users.photos.CachePhotoDao
import io.vina.cache.users.quizresults.CacheQuizResult
import io.vina.cache.users.quizresults.CacheQuizResultDao

/**
 * Schema version 2: changing any entity listed here means raising this number and supplying a
 * migration or fallback when the database is built; otherwise Room throws when it opens.
 */
@Database(entities = arrayOf(CacheNotification::class,
                             CacheParticipant::class,
                             CacheCommunity::class,
                             CacheCommunityMembership::class,
                             CacheConversation::class,
                             CachePhoto::class,
                             CacheCoreQuiz::class,
                             CacheUserLocation::class,
                             CacheQuizResult::class), version = 2)
@TypeConverters(DateConverter::class)
abstract class VinaDatabase : RoomDatabase()
{
  abstract fun notificationsDao(): CacheNotificationDao
  
  abstract fun participantsDao(): CacheParticipantDao
  
  abstract fun communitiesDao(): CacheCommunityDao
  
  abstract fun communitiesMembershipDao(): CacheCommunityMembershipDao
  
  abstract fun conversationsDao(): CacheConversationDao
  
  abstract fun photosDao(): CachePhotoDao
  
  abstract fun coreQuizzesDao(): CacheCoreQuizDao
  
  abstract fun locationsDao(): CacheUserLocationDao
  
  abstract fun quizResultsDao(): CacheQuizResultDao
  
  /**
   * Clears only notifications, memberships and conversations; the other six registered tables are
   * untouched by it.
   */
  abstract fun deleteDao(): DatabaseClearDao
}

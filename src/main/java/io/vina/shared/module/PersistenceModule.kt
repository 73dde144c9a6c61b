/*
 * Each of the database's DAOs becomes its own app-scoped Dagger binding, so a class injects only
 * the DAO it uses. Every method here takes the injected VinaDatabase and returns one of its
 * accessors unchanged.
 */
package io.vina.shared.module

import dagger.Module
import dagger.Provides

import io.vina.cache.DatabaseClearDao
import io.vina.cache.VinaDatabase
import io.vina.cache.communities.CacheCommunityDao
import io.vina.cache.communities.membership.CacheCommunityMembershipDao
import io.vina.cache.conversations.conversation.CacheConversationDao
import io.vina.cache.conversations.participant.CacheParticipantDao
import io.vina.cache.notifications.CacheNotificationDao

import studio.welvador.lib.dagger.ApplicationScope

/**
 * Every DAO comes from the one database that AppModule provides.
 */
@Module
class PersistenceModule {

    /**
     * Scoping means each accessor on the database runs at most once per component, and later
     * injections reuse that DAO.
     */
    @Provides
    @ApplicationScope
    fun providesNotificationsDao(databse: VinaDatabase): CacheNotificationDao = databse.notificationsDao()

    @Provides
    @ApplicationScope
    fun provideParticipantsDao(databse: VinaDatabase): CacheParticipantDao = databse.participantsDao()

    /**
     * Conversations and participants are separate DAOs, so a class can take either one without the
     * other.
     */
    @Provides
    @ApplicationScope
    fun providesConversationsDao(databse: VinaDatabase): CacheConversationDao = databse.conversationsDao()

    @Provides
    @ApplicationScope
    fun providesCommunitiesDao(databse: VinaDatabase): CacheCommunityDao = databse.communitiesDao()

    /**
     * Memberships have their own DAO, apart from the communities DAO above, although both come
     * from the same database.
     */
    @Provides
    @ApplicationScope
    fun providesCommunitiesMemebershipsDao(databse: VinaDatabase): CacheCommunityMembershipDao =
            databse.communitiesMembershipDao()

    /**
     * The binding is DatabaseClearDao, but the database accessor that supplies it is deleteDao().
     */
    @Provides
    @ApplicationScope
    fun providesDeleteDao(databse: VinaDatabase): DatabaseClearDao = databse.deleteDao()
}

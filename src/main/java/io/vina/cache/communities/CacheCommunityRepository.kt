package io.vina.cache.communities

import io.reactivex.Flowable
import io.vina.api.Service
import io.vina.cache.communities.membership.CacheCommunityMembership
import io.vina.cache.communities.membership.CacheCommunityMembershipDao
import io.vina.extensions.safeLog
import io.vina.model.Community
import io.vina.model.CommunityMembership
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.rx.RxSchedulers

@ApplicationScope
class CacheCommunityRepository @Inject constructor(
        private val service: Service,
        private val schedulers: RxSchedulers,
        private val communityDao: CacheCommunityDao,
        private val membershipDao: CacheCommunityMembershipDao
) {
    /**
     * Both requests run independently and neither waits for the other.
     */
    fun refreshAll() {
        refresh()
        refreshMemberships()
    }

    /**
     * Fire-and-forget: failures are only logged.
     */
    fun refresh() {
        service.getAllCommunities()
                .compose(schedulers.onIoForSingle())
                .subscribe(
                        { communityDao.insert(it.map(::mapCommunity)) },
                        ::safeLog)
    }

    fun refreshMemberships() {
        service.getCommunityMembeships()
                .compose(schedulers.onIoForSingle())
                .subscribe(
                        { membershipDao.insert(it.map(::mapMembership)) },
                        ::safeLog)
    }

    /**
     * Pairs the community list with the user's memberships, emitting only when the pair differs
     * from the last one, on the main thread; a new community list replaces the pairing of the old.
     */
    fun getDataWithMemberships(userId: String): Flowable<Pair<List<CacheCommunity>, List<CacheCommunityMembership>>> =
            communityDao.getAll()
                    .switchMap { comm ->
                        membershipDao.getAllForUser(userId)
                                .map { comm to it }
                    }
                    .distinctUntilChanged()
                    .compose(schedulers.fromIoToMainForFlowable())

    /**
     * Null text fields become empty strings, and the name "vina community" is shortened to "vina".
     */
    fun mapCommunity(original: Community) = CacheCommunity(
            id = original.id(),
            name = original.name.let { if (it == "vina community") "vina" else it } ?: "",
            active = original.active,
            details = original.details ?: "",
            imageUrl = original.imageUrl ?: ""
    )

    /**
     * A membership without a community id or user id cannot be cached, so mapping throws instead.
     */
    fun mapMembership(original: CommunityMembership) = CacheCommunityMembership(
            id = original.id(),
            communityId = original.communityId ?: throw IllegalStateException(""),
            userId = original.userId ?: throw IllegalStateException(""),
            active = original.active
    )

    fun createMembership(membership: CommunityMembership) {
        service.createCommunityMembership(membership)
                .compose(schedulers.onIoForSingle())
                .subscribe({ membershipDao.insert(mapMembership(it)) }, ::safeLog)
    }

    /**
     * Throws before any server or cache work if the community id is null. The local row is deleted
     * when the server delete succeeds, or when it fails but the server no longer lists the
     * membership; any other failure ends in the log.
     */
    fun deleteMembership(membership: CommunityMembership) {
        val communityId = membership.communityId ?: throw IllegalStateException("can't remove null community")

        // look up the cached membership by community id so it can be deleted on the server
        membershipDao.getByCommunityId(communityId).flatMap { cached ->
            service.deleteCommunityMembership(cached.id)
                    .toSingle { cached }
                    .onErrorResumeNext { error ->
                        // server delete failed: keep the original error while the server still lists the membership
                        service.getCommunityMembeships()
                                .map { memberships ->
                                    if (memberships.any { it.communityId == communityId }) throw error else cached
                                }
                    }
        }
                .compose(schedulers.onIoForSingle())
                .subscribe({ membershipDao.delete(it) }, ::safeLog)
    }
}

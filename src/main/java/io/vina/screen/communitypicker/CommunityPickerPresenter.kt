/*
 * Loads all communities and the user's memberships from the cached repository, splits them into
 * the active community, the user's communities and the rest, and publishes each split through a
 * replaying subject. attach must run first: it stores the controller and subscribes, and each
 * usable emission refreshes the cached lists and re-runs applyState. Clicks either join a
 * non-member community or make a member community current. Each membership action logs an
 * analytics event first. canLeaveCommunity and onCommunityClicked read the last published
 * snapshot.
 */
package io.vina.screen.communitypicker

import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.cache.communities.CacheCommunityRepository
import io.vina.cache.communities.community
import io.vina.cache.communities.membership.communityMembership
import io.vina.model.Community
import io.vina.model.CommunityMembership
import io.vina.screen.stack.communitySelected
import io.vina.service.user.UserService
import javax.inject.Inject
import org.json.JSONObject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class CommunityPickerPresenter @Inject constructor(
    private val repository: CacheCommunityRepository,
    private val userService: UserService,
    private val schedulers: RxSchedulers,
    private val mixpanel: MixpanelAPI
) {

    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately receives the latest snapshot,
     * if any.
     */
    val state: Observable<Communities>
        get() = innerSubject
    lateinit var controller: CommunityPickerController
    /**
     * Null until applyState first runs; while null, onCommunityClicked completes without doing
     * anything.
     */
    private var communities: Communities? = null

    private val innerSubject = BehaviorSubject.create<Communities>()

    /**
     * Kept so applyState can recompute the split after the current community changes, without
     * waiting for a new emission.
     */
    private var allCommunitiesCached: List<Community>? = null
    private var allMembershipsCached: List<CommunityMembership>? = null
    /**
     * Resolved once, then reused as the fallback active community.
     */
    private var vinaCommunity: Community? = null

    class Communities(
        val activeCommunity: Community,
        val myCommunities: List<Community>,
        val otherCommunities: List<Community>
    )

    fun attach(controller: CommunityPickerController) {
        this.controller = controller

        /**
         * Throws before subscribing if there is no current user.
         */
        val userID = userService.currentUser?.id() ?: throw IllegalStateException("UserID is null in CommunityPickerPresenter")

        repository.refreshAll()

        /**
         * The subscription is bound to the controller's lifecycle and ends with it.
         */
        repository.getDataWithMemberships(userID)
            .bindToLifecycle(controller)
            .subscribe({
                val allPersistedCommunities = it.first
                val allPersistedMemberships = it.second

                // An emission with either list empty is ignored, and the previous snapshot stays
                // published.
                if (allPersistedCommunities.isEmpty() || allPersistedMemberships.isEmpty()) {
                    return@subscribe
                }

                allCommunitiesCached = allPersistedCommunities.map { community(it) }
                allMembershipsCached = allPersistedMemberships.map { communityMembership(it) }

                applyState()
            },
                { it.printStackTrace() })
    }

    /**
     * Returns silently until both a user and cached communities exist.
     */
    private fun applyState() {
        val currentUser = userService.currentUser ?: return
        val allCommunities = allCommunitiesCached ?: return
        if (vinaCommunity == null) {
            vinaCommunity = findVinaCommunity(allCommunities)
        }
        // An id that matches no community falls back to the vina community, the same as having no
        // id.
        val currentCommunity = if (currentUser.currentCommunityId != null) {
            allCommunities.firstOrNull { currentUser.currentCommunityId == it.id } ?: vinaCommunity
        } else {
            vinaCommunity
        }
        // A community counts as mine if any membership has its id; a null communityId or a null
        // membership list counts as no match.
        val myCommunities = allCommunities.filter { allMembershipsCached?.any { membership -> membership.communityId?.equals(it.id) ?: false } ?: false }
        // The remaining communities are ordered by name; Kotlin's sortedBy puts null names first.
        val notMyCommunities = allCommunities.filterNot { myCommunities.contains(it) }.sortedBy { it.name }
        // Non-null here, because findVinaCommunity either returns a community or throws.
        val newCommunities = Communities(currentCommunity!!, myCommunities, notMyCommunities)
        communities = newCommunities
        innerSubject.onNext(newCommunities)
    }

    /**
     * Case-insensitive substring match on the name; the first match in list order wins, and no
     * match throws.
     */
    private fun findVinaCommunity(all: List<Community>): Community {
        return all.firstOrNull {
            it.name != null && it.name!!.contains("vina", true)
        } ?: throw IllegalStateException("Cannot find Vina community")
    }

    fun onCommunityClicked(community: Community): Completable {
        val communities = this.communities ?: return Completable.complete()

        // Uses data-class or reference equality of Community, whichever that type defines.
        if (community == communities.activeCommunity) {
            // Current community; do nothing
            return Completable.complete()
        }

        // Anything not in otherCommunities, including a community missing from the snapshot, takes
        // the make-current branch.
        if (communities.otherCommunities.contains(community)) {
            // Not my community; join it
            try {
                val props = JSONObject()
                props.put("CommunityName", community.name)
                props.put("Action", "Joined")
                mixpanel.track("Updated Community Membership", props)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // This branch does not call applyState itself.
            return userService.changeCommunityMembership(community, true)
                .compose(schedulers.fromIoToMainForCompletable())
        } else {
            try {
                val props = JSONObject()
                props.put("CommunityName", community.name)
                props.put("Action", "Made Current")
                mixpanel.track("Updated Community Membership", props)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // My but not active community; make it active
            controller.onCommunitySelected(community)
            return userService
                .updateCurrentUser { it.currentCommunityId = community.id }
                .compose(schedulers.fromIoToMainForCompletable())
                .doOnComplete {
                    applyState()

                    communitySelected.onNext(Unit)
                }
        }
    }

    /**
     * The vina community and the active community can never be left; otherwise only member
     * communities can. This expects a snapshot to have been published.
     */
    fun canLeaveCommunity(community: Community): Boolean {
        if (community == vinaCommunity) return false
        if (community == communities!!.activeCommunity) return false
        return communities!!.myCommunities.contains(community)
    }

    fun leaveCommunity(community: Community): Completable {
        try {
            val props = JSONObject()
            props.put("CommunityName", community.name)
            props.put("Action", "Removed")
            mixpanel.track("Updated Community Membership", props)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Eligibility is checked separately through canLeaveCommunity.
        return userService.changeCommunityMembership(community, false)
            .compose(schedulers.fromIoToMainForCompletable())
    }
}

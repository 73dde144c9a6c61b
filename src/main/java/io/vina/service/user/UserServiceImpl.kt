/*
 * Keeps the signed-in user and the login state for the application. The user object is read from
 * userPreference on each access. Write methods change that object, store it back with
 * userPreference.set and, where needed, send it to the server through service. Login state lives
 * in a BehaviorSubject seeded from the stored user. onUserAuthenticated, deathenticateUser and
 * debounced RequestLogin events push new states into it, while deleteLocalSession wipes tokens,
 * preferences, repositories and database tables.
 */
package io.vina.service.user

import android.util.Log
import com.pellalin.utility.ApplicationEvent
import com.pellalin.utility.applicationEvents
import com.facebook.login.LoginManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.vina.api.Service
import io.vina.cache.DatabaseClearDao
import io.vina.cache.communities.CacheCommunityRepository
import io.vina.model.Community
import io.vina.model.CommunityMembership
import io.vina.model.CoreQuiz
import io.vina.model.User
import io.vina.model.UserLocation
import io.vina.model.empty
import io.vina.repository.user.UserPreference
import io.vina.screen.chat.domain.MatchesRepository
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.stack.repository.CardStackRepository
import io.vina.state.VinaLoginState
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference
import studio.welvador.lib.rx.RxSchedulers

/**
 * Application-scoped, so one subject and one init subscription serve every consumer that injects
 * it.
 */
@ApplicationScope
class UserServiceImpl @Inject constructor(

        private val service: Service,

        private val mixpanelAPI: MixpanelAPI,

        private val clearDao: DatabaseClearDao,

        private val loginManager: LoginManager,

        private val rxSchedulers: RxSchedulers,

        private val friendships: FriendsRepository,

        private val userPreference: UserPreference,

        private val plansRepository: PlansRepository,

        private val matchesRepository: MatchesRepository,

        private val cardsRepository: CardStackRepository,

        private val communitiesRepository: CacheCommunityRepository,

        @TokenPreference private val tokenPreference: StringPreference

) : UserService {

    // starts with the login state of the stored user, or logged out if there is none
    private val isLoggedIn = BehaviorSubject.createDefault<VinaLoginState>(userPreference.get().let {
        // loginStateFor also requires an Active account status, so a stored user with any other
        // status starts the app logged out.
        if (it == null) VinaLoginState.loggedOut() else loginStateFor(it)
    })

    override val currentUser: User?
        get() = userPreference.get()

    override val currentRawUser: User?
        get() = userPreference.getRaw()

    /**
     * Because the backing subject is a BehaviorSubject, each new subscriber first receives the
     * latest state.
     */
    override val loginState: Observable<VinaLoginState>
        get() = isLoggedIn

    init {

        // Debounce collapses a burst of events arriving within one second into the last one,
        // emitted after a second of quiet.
        applicationEvents.debounce(1, TimeUnit.SECONDS)
                .flatMapCompletable { event ->
                    return@flatMapCompletable when (event) {
                        is ApplicationEvent.RequestLogin -> {
                            return@flatMapCompletable Completable.fromAction {
                                // Only the published state changes here; the stored user and token
                                // are left in place.
                                isLoggedIn.onNext(VinaLoginState.loggedOut())
                            }
                        }
                    }
                }.subscribe({
                    Log.d("user-service-impl", "completable-ok")
                }, {
                    // An error terminates this subscription, so later application events no longer
                    // reach isLoggedIn.
                    Log.e("user-service-impl", it.toString())
                })

    }

    override fun onUserAuthenticated(user: User) {
        // The account status is checked, so an authenticated user whose status is not Active is
        // published as logged out.
        isLoggedIn.onNext(loginStateFor(user))
    }

    override fun deathenticateUser() {
        isLoggedIn.onNext(VinaLoginState.loggedOut())
    }

    override fun updateCurrentUser(update: (User) -> Unit): Completable {
        // With no stored user or no id, this completes without running update. Otherwise update
        // runs at call time, while the server call and both userPreference.set calls run only on
        // subscribe. The local copy is stored even when the server fails, and that error still
        // reaches the caller.
        return currentUser?.let { user ->
            user.id?.let { uid ->
                update(user)
                return service.updateUser(uid, user)
                        .doOnSuccess { userPreference.set(user) }
                        .doOnError { userPreference.set(user) }
                        .toCompletable()
            } ?: run {
                Completable.complete()
            }
        } ?: Completable.complete()
    }

    override fun updateCurrentUserReturnResult(update: (User) -> Unit): Single<User> {
        // update the preference, execute the update block
        val user = currentUser ?: error("currentUser is null in updateCurrentUserReturnResult")
        // Any throw here or from update happens at call time, before a Single exists.
        val id = user.id()
        update(user)
        return service.updateUser(id, user)
                .map { user }
                .onErrorReturn { user }
                .doOnError { userPreference.set(user) }
                .doOnSuccess { userPreference.set(it) }
    }

    override fun updateCoreQuiz(quiz: CoreQuiz): Completable {
        return service.saveCoreQuiz(quiz)
                .doOnSuccess {
                    Debug.i(it)
                    // With no stored user, the !! throws inside doOnSuccess, and the Completable
                    // then ends with that error.
                    with(currentUser!!) {
                        coreQuiz = it
                        userPreference.set(this)
                    }
                }.toCompletable()

    }

    override fun updateLocation(userLocation: UserLocation): Completable {
        return updateLocationStrategy(userLocation)
                .doOnSuccess {
                    Debug.i(it)
                    // Stores the location returned by the server, not the one passed in.
                    with(currentUser!!) {
                        location = it
                        userPreference.set(this)
                    }
                }.toCompletable()
    }

    private fun updateLocationStrategy(userLocation: UserLocation) =
            userLocation.id?.let { service.updateLocation(it, userLocation) } ?: service.createLocation(userLocation)

    override fun changeCommunityMembership(community: Community, isActive: Boolean): Completable {
        val communityMembership = CommunityMembership()

        // The user is read and the membership is built at call time. The list change and
        // repository call wait for subscription.
        val user = currentUser ?: error("currentUser is null in UserServiceImpl")

        communityMembership.userId = user.id
        communityMembership.active = isActive
        communityMembership.communityId = community.id

        Log.d("Changing Membership", "changeCommunityMembership() to ${isActive} for ${community.name}")
        
        return if(isActive) {
            Completable.fromAction {

                // Nothing checks for an existing entry, so adding a community that is already
                // listed stores it twice.
                user.communities = (user.communities ?: listOf()) + community
                userPreference.set(user)
                communitiesRepository.createMembership(communityMembership)
            }
        } else {
            Completable.fromAction {

                // Every entry with a matching id is removed; a null list stays null.
                user.communities = user.communities?.filter { it.id != community.id() }
                userPreference.set(user)
                communitiesRepository.deleteMembership(communityMembership)
            }
        }
    }

    override fun deleteSession(): Completable {

        // Affects only the server session; local data stays until deleteLocalSession runs.
        return service.deleteSession()
                .compose(rxSchedulers.fromIoToMainForCompletable())
    }

    override fun deleteLocalSession(): Completable {

        // Runs when the method is called, even if the returned Completable is never subscribed.
        Branch.getInstance().logout()
        return Completable.fromAction {

            // analytics@mixpanelAPI
            mixpanelAPI.flush()

            // persistence@proxies
            tokenPreference.set(null)
            // currentUser returns null from now on, but isLoggedIn is left unchanged;
            // deathenticateUser publishes the logged-out state.
            userPreference.set(null)
            loginManager.logOut()

            // eventbus@subjects
            friendships.data.onNext(empty())
            // Clears in-memory repositories so a later login does not see the previous user's
            // matches, plans or cards.
            matchesRepository.clear()
            plansRepository.clearAll()
            cardsRepository.clear()

            // persistence@database
            clearDao.deleteNotifications()
            // Database rows are removed only after the in-memory data has been cleared.
            clearDao.deleteConversations()
            clearDao.deleteMemberships()

        }.compose(rxSchedulers.fromIoToMainForCompletable())
    }

    private fun loginStateFor(user: User?): VinaLoginState {
        // A null user, a null accountStatusId, or any status other than Active all yield
        // loggedOut; only Active gives loggedIn.
        return user?.accountStatusId?.let { accountStatusId ->
            if (accountStatusId == User.AccountStatus.Active.id) {
                VinaLoginState.loggedIn(user)
            } else {
                VinaLoginState.loggedOut()
            }
        } ?: VinaLoginState.loggedOut()
    }

}

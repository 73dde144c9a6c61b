/*
 * Backs the onboarding community picker. attach stores the controller and refreshes the community
 * cache. Subscribing to communities loads the current user's communities from the repository,
 * filters and sorts them, wraps each in a CommunityItem and checks the ones the user belongs to.
 * Toggling an item marks it as loading, asks the user service to change membership and flips its
 * check on success, signalling accountUpdateEvent at each step. Both streams bind to the attached
 * controller's lifecycle and throw without one, so attach must come before subscribing or
 * toggling.
 */
package io.vina.screen.onboarding.community

import com.bluelinelabs.conductor.rxlifecycle2.RxController
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.cache.communities.CacheCommunityRepository
import io.vina.cache.communities.community
import io.vina.extensions.safeLog
import io.vina.screen.account.accountUpdateEvent
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.user.UserService
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class CommunitiesPresenter @Inject constructor(
	private val userService : UserService,
	private val communitiesRepository : CacheCommunityRepository,
	private val schedulers : RxSchedulers
)
{

	var controller : RxController? = null

	fun attach (controller : RxController)
	{
		this.controller = controller
		communitiesRepository.refresh()
	}

	fun detach()
	{
		controller = null
	}

	private val communitiesSubject = BehaviorSubject.create<List<CommunityItem>>()

	private fun subscribeCommunitiesStream()
	{
		mapedCommunitiesStream().subscribe(communitiesSubject::onNext, ::safeLog)
	}

	/**
	 * Each subscription to this observable subscribes mapedCommunitiesStream again into the shared
	 * BehaviorSubject, which replays the latest list to any new subscriber.
	 */
	val communities : Observable<List<CommunityItem>> = communitiesSubject.doOnSubscribe { subscribeCommunitiesStream() }

	fun toggleCommunity (item : CommunityItem)
	{
		val user = userService.currentUser
		val currentCommunity = user?.currentCommunityId
		// A pending request blocks further toggles of the same item until its success or error
		// callback clears loading.
		if (item.loading == true) return
		item.loading = true
		sendItems()
		if (item.community.id != currentCommunity)
		{

			// Requests the opposite of the current check state; check itself flips only in the
			// success callback, so a failed call leaves it unchanged.
			userService.changeCommunityMembership(community(item.community), !item.check)
					.compose(schedulers.fromIoToMainForCompletable())
					.bindToLifecycle(controller ?: throw IllegalStateException("Can't bind null controller in CommunitiesPresenter"))
					.subscribe({
						item.loading = false
						item.check = !item.check
						sendItems()
					})
					{
						Debug.e(it)
						item.loading = false
						sendItems()
					}
		}
	}

	private fun mapedCommunitiesStream() : Flowable<List<CommunityItem>>
	{
		val user = userService.currentUser
		// Throws when currentUser or its id is null, so communities must not be subscribed to
		// before a user is available.
		val userId = user?.id() ?: throw IllegalStateException("UserID can't be null in CommunitiesPresenter")
		return communitiesRepository.getDataWithMemberships(userId)
				.bindToLifecycle(controller ?: throw IllegalStateException("Can't bind null controller in CommunitiesPresenter"))
				.map {
					// communities whose name contains "vina" are left out, the rest are sorted by name
					it.first.filter { !it.name.contains("vina", ignoreCase = true) }
							.sortedBy { it.name }
							.map { CommunityItem(it) }
							.onEach { item ->
								if (user != null)
								{
									// Checked only when the user's community list holds an entry
									// with the same non-null id; a null list gives false.
									item.check = user.communities?.any { it.id != null && it.id == item.community.id } ?: false
								}
							}
				}
	}

	fun navigateNext()
	{
		val parent = controller?.parentController
		if (parent is OnBoardingNavigator)
		{
			parent.nextOnBoardingScreen()
		}else {
			controller?.activity!!.onBackPressed()
		}
	}

	private fun sendItems()
	{
		accountUpdateEvent.onNext(Unit)
	}

}

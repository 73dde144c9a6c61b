/*
 * Presents the settings screen: it builds the settings item list on an IO thread and publishes it
 * through a replaying subject. It also turns the setting subjects of InnerStateChanged into user
 * updates that are batched, and it saves location changes. The same InnerStateChanged instance is
 * handed to the items creator, and the presenter reads the subjects it exposes. attach must run
 * before observeLocationChanges, which dereferences the controller. Nearly every outcome, whether
 * success, failure or cancel, ends in updateItems, which rebuilds the list from the current user.
 */
package io.vina.screen.settings

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.vina.api.Service
import io.vina.extensions.safeLog
import io.vina.model.User
import io.vina.permissions.PermissionRequest
import io.vina.screen.settings.vt.SettingsItem
import io.vina.screen.stack.repository.CardStackRepository
import io.vina.service.location.LocationOption
import io.vina.service.location.LocationUiHandler
import io.vina.service.user.UserService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class SettingsPresenter @Inject constructor() {

  /**
   * Set by attach and cleared by detach. Most calls use ?. so a callback arriving after detach
   * skips its view work, but observeLocationChanges uses !! and throws if no controller is
   * attached.
   */
  private var controller: SettingsController? = null

  /**
   * Replays the last built list to each new subscriber.
   */
  private val innerSubject: BehaviorSubject<List<SettingsItem>> = BehaviorSubject.create()

  /**
   * Each subscription runs updateItems(true), which builds the list without fetching the deck; a
   * late subscriber gets the replayed list and then the rebuilt one.
   */
  val items = innerSubject.doOnSubscribe { updateItems(true) }

  private val changedUser = User()

  private val emailStateChanged: BehaviorSubject<String> = BehaviorSubject.create()

  private val phoneStateChanged: BehaviorSubject<String> = BehaviorSubject.create()

  /**
   * Each Unit pushed here starts one deactivation in observeDeactivationChanges.
   */
  private val deactivateStateChanged: BehaviorSubject<Unit> = BehaviorSubject.create()

  /**
   * Only gets true after the hide dialog is confirmed; false is pushed at once.
   */
  private val hideMeStateChanged: BehaviorSubject<Boolean> = BehaviorSubject.create()

  private val stateChange = InnerStateChanged()

  @Inject lateinit var cardsRepository: CardStackRepository

  @Inject lateinit var itemsCreator: SettingsItemsCreator
  @Inject lateinit var locationUiHandler: LocationUiHandler
  @Inject lateinit var locationHandler: SettingsLocationHandler

  @Inject lateinit var service: Service

  @Inject lateinit var mixpanel: MixpanelAPI
  @Inject lateinit var userService: UserService
  @Inject lateinit var schedulers: RxSchedulers

  /**
   * The permission state is checked and pushed before the handlers attach, so a list built
   * afterwards sees it. locationUiHandler is attached before it is passed to locationHandler.
   */
  fun attach(controller: SettingsController) {
    this.controller = controller
    controller.locationRequest.executeCheck()
    stateChange.locationPermissionState.onNext(controller.locationRequest.state())
    locationUiHandler.attach(controller, object : LocationUiHandler.Callbacks {
      override fun onStateChanged(option: LocationOption, enabled: Boolean, checked: Boolean) {
        Debug.i(option, enabled, checked)
      }

      override fun onLoadingStateChanged(loading: Boolean) {
        controller.changeLoadingState(loading)
      }
    })
    locationHandler.attach(locationUiHandler)
  }

  /**
   * Once controller is null, later callbacks skip their view updates.
   */
  fun detach() {
    locationHandler.detach()
    controller = null
  }

  /**
   * Returns whether locationHandler handled the result.
   */
  fun onActivityResult(requestCode: Int, success: Boolean): Boolean {
    return locationHandler.onActivityResult(requestCode, success)
  }

  /**
   * The list is rebuilt so the items pick up the new permission state; the handler then decides
   * whether the request was its own.
   */
  fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
    updateItems()
    return locationHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  fun deactivateMyAccount() {
    controller?.let {
      // Confirm queues a deactivation; cancel rebuilds the items from the current user.
      it.displayConfirmDeactivateDialog({ deactivateStateChanged.onNext(Unit) }, { updateItems() })
    }
  }

  fun onEmailInputChanged(email: String) {
    Debug.i(email)
    emailStateChanged.onNext(email)
  }

  fun onPhoneInputChanged(input: String) {
    Debug.i(input)
    phoneStateChanged.onNext(input)
  }

  /**
   * A missing user id throws inside flatMapSingle, which ends this stream with an error. Otherwise
   * the server call runs, then the user is deauthenticated, then Unit is emitted. Because the
   * subject replays, a subscriber that joins after a confirmation still receives that Unit and
   * runs the deactivation.
   */
  fun observeDeactivationChanges(): Observable<Unit> {
    return deactivateStateChanged.flatMapSingle {
      val currentUser = userService.currentUser
      val id = currentUser?.id() ?: throw IllegalStateException("Current user ID is null in SettingsPresenter - ${userService.currentUser?.layerUsername}")
      service.deactivateAccount(id)
          .compose(schedulers.fromCompToMainForCompletable())
          .andThen(Completable.fromAction { userService.deathenticateUser() })
          .toSingleDefault(Unit)
    }
  }

  /**
   * Calls that are not initial also fetch the deck again. Errors, including a missing current
   * user, are only logged, so innerSubject never terminates.
   */
  private fun updateItems(initial: Boolean = false) {
    if (initial.not()) {
      cardsRepository.fetchDeck()
    }
    Single.fromCallable { items() }
        .compose(schedulers.fromIoToMainForSingle())
        .subscribe({ innerSubject.onNext(it) }, { safeLog(it) })
  }

  /**
   * Without a controller the permission state falls back to MUST_REQUEST.
   */
  private fun items(): List<SettingsItem> {
    return itemsCreator.items(userService.currentUser!!, stateChange, controller?.locationRequest?.state() ?: PermissionRequest.State.MUST_REQUEST)
  }

  /**
   * Each source becomes a UserAction that sets one field on the User it is given. Every age range
   * emission also sends a Mixpanel event.
   */
  fun observeUserChanges() {
    val phone = phoneStateChanged.map { phone -> UserAction { it.phone = phone } }
    val age = stateChange.ageRange.map { pair ->
      mixpanel.track("Change Filters")
      UserAction {
        it.minimumAge = pair.first
        it.maximumAge = pair.second
      }
    }
    val distance = stateChange.distanceRange.map { distance -> UserAction { it.matchRadius = distance } }
    val ageRangeForever21 = stateChange.ageRangeForever21.map { show -> UserAction { it.showAgeForever21 = show } }
    val ageRangeNotAGirl = stateChange.ageRangeNotAGirl.map { show -> UserAction { it.showAgeNotYetAWoman = show } }
    val ageRangeWhoIsCounting = stateChange.ageRangeWhoIsCounting.map { show -> UserAction { it.showAgeWhosCounting = show } }
    val ageRangeUnspecified = stateChange.ageRangeUnspecified.map { show -> UserAction { it.showAgeUnspecified = show } }
    val pushNewMatches = stateChange.emailNewMatches.map { check -> UserAction { it.inappOptin = check } }
    val pushPlans = stateChange.emailPlans.map { check -> UserAction { it.plansOptin = check } }
    val pushMessages = stateChange.emailMessages.map { check -> UserAction { it.messagesOptin = check } }
    val pushUpdates = stateChange.emailUpdates.map { check -> UserAction { it.marketingOptin = check } }
    val pushNewsletter = stateChange.emailNewsletter.map { check -> UserAction { it.newsletterOptin = check } }
    // Hiding the account needs confirmation, showing it again applies right away
    stateChange.accountHide.subscribe {
      if (it) {
        controller?.let {
          it.displayConfirmHideDialog({ hideMeStateChanged.onNext(true) }, { updateItems() })
        }
      } else {
        hideMeStateChanged.onNext(false)
      }
    }
    // Hide true sets visible to false. As a worked case for the stream below, edits at 0, 300 and
    // 800 ms close one buffer at 1800 ms. The three actions then run in order on one user, so a
    // later edit of the same field wins.
    val hideMe = hideMeStateChanged.map { hide ->
      UserAction { it.visible = hide.not() }
    }
    // All changes are debounced so rapid edits end in a single user update
    Observable.merge(listOf(emailStateChanged.map { email ->
      UserAction { it.email = email }
    }, phone, age, distance, ageRangeForever21, ageRangeNotAGirl, ageRangeWhoIsCounting, ageRangeUnspecified, pushNewMatches, pushPlans, pushMessages, pushUpdates, pushNewsletter, hideMe))
        .publish { shared -> shared.buffer(shared.debounce(1000, TimeUnit.MILLISECONDS)) }
        .map { actions -> UserAction { user -> actions.forEach { it.action(user) } } }
        .concatMap { action ->
          controller?.changeLoadingState(true)
          // Actions gathered before a 1000 ms quiet period are applied together in one update.
          // concatMap starts each update after the previous one has stored its user, so no change
          // is lost; doFinally clears the loading flag on success, error or disposal.
          // A failed update is handled here so the merged stream keeps running.
          userService.updateCurrentUserReturnResult(action.action)
              .compose(schedulers.fromIoToMainForSingle())
              .doFinally { controller?.changeLoadingState(false) }
              .doOnError {
                // On failure the items are rebuilt from the current user, and the error is then
                // swallowed below.
                updateItems()
                Debug.e(it)
              }
              .toObservable()
              .onErrorResumeNext(Observable.empty())
        }
        .subscribe(
            { user ->
              if (user.accountStatus == User.AccountStatus.Inactive) {
                // When the saved user comes back inactive, the session is ended instead of
                // refreshing the list.
                userService.deathenticateUser()
              } else {
                updateItems()
              }
            },
            {
              // Reached only if the merged sources fail, because update errors are swallowed
              // above; this subscription then ends.
              updateItems()
              Debug.e(it)
            }
        )
  }

  /**
   * Needs an attached controller, which also serves as the lifecycle that disposes these
   * subscriptions.
   */
  fun observeLocationChanges() {
    val lifecycleProvider = controller!!

    // The emitted value is ignored and each emission toggles the option. A value already held by
    // the subject is replayed on subscribe and causes one toggle.
    stateChange.locationUseCurrent.bindToLifecycle(lifecycleProvider).subscribe({
      locationHandler.toggleOption(LocationOption.CURRENT_LOCATION)
    }, { safeLog(it) })

    stateChange.locationShowNeighborhood.bindToLifecycle(lifecycleProvider).subscribe({
      locationHandler.toggleOption(LocationOption.SHOW_NEIGHBORHOOD)
    }, { safeLog(it) })

    // The state subject never completes, so the items are rebuilt as each location is saved.
    locationHandler.state
        .flatMapCompletable {
          // Each location state is saved in turn. Success and failure both rebuild the items, and
          // onErrorComplete keeps the outer stream alive.
          userService.updateLocation(it).compose(schedulers.fromIoToMainForCompletable()).doOnComplete { updateItems() }
              .doOnError {
                updateItems()
                safeLog(it)
              }
              .onErrorComplete()
        }
        .compose(schedulers.fromIoToMainForCompletable())
        .bindToLifecycle(lifecycleProvider)
        .subscribe({}, {
          // Rebuilds the items when the location state stream itself fails.
          updateItems()
          safeLog(it)
        })

    // Any update, and also an error, rebuilds the items.
    locationHandler.update
        .bindToLifecycle(lifecycleProvider)
        .subscribe({ updateItems() }, { updateItems() })
  }

  /**
   * Holds one subject per editable setting; the interface getters hand the same subjects to the
   * items creator.
   */
  private inner class InnerStateChanged : SettingsItemsCreator.StateChanged {
    val locationUseCurrent: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val locationShowNeighborhood: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val locationUseFacebook: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val distanceRange: BehaviorSubject<Int> = BehaviorSubject.create()
    val ageRange: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()
    val ageRangeForever21: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val ageRangeNotAGirl: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val ageRangeWhoIsCounting: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val ageRangeUnspecified: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailNewMatches: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailPlans: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailMessages: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailUpdates: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailNewsletter: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val accountHide: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val accountDeactivate: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val locationPermissionState = BehaviorSubject.create<PermissionRequest.State>()

    override fun locationUseCurrent(): BehaviorSubject<Boolean> = locationUseCurrent
    override fun locationShowNeighborhood(): BehaviorSubject<Boolean> = locationShowNeighborhood
    override fun locationUseFacebook(): BehaviorSubject<Boolean> = locationUseFacebook
    override fun distanceRange(): BehaviorSubject<Int> = distanceRange
    override fun ageRange(): BehaviorSubject<Pair<Int, Int>> = ageRange
    override fun ageRangeForever21(): BehaviorSubject<Boolean> = ageRangeForever21
    override fun ageRangeNotAGirl(): BehaviorSubject<Boolean> = ageRangeNotAGirl
    override fun ageRangeWhoIsCounting(): BehaviorSubject<Boolean> = ageRangeWhoIsCounting
    override fun ageRangeUnspecified(): BehaviorSubject<Boolean> = ageRangeUnspecified
    override fun emailNewMatches(): BehaviorSubject<Boolean> = emailNewMatches
    override fun emailPlans(): BehaviorSubject<Boolean> = emailPlans
    override fun emailMessages(): BehaviorSubject<Boolean> = emailMessages
    override fun emailUpdates(): BehaviorSubject<Boolean> = emailUpdates
    override fun emailNewsletter(): BehaviorSubject<Boolean> = emailNewsletter
    override fun accountHide(): BehaviorSubject<Boolean> = accountHide
    /**
     * Returns the state pushed in attach.
     */
    override fun locationPermission() = locationPermissionState
  }

  /**
   * Wraps a change to a User. Batches are combined into one UserAction that runs their actions in
   * order.
   */
  internal class UserAction(val action: (User) -> Unit)

}

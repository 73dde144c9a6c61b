/*
 * Holds the profile state and carries out the actions of the profile screen. getProfile pushes
 * Loading, then Success or Error, into the profile stream that ProfileController watches. The
 * current user's profile is served from UserProvider, while others are fetched by id. The
 * remaining methods map profile and quiz fields to display text or resource ids and group
 * communities into rows. They also forward add, report, block and swipe actions to their domain
 * services, recording analytics for adds and swipes.
 */
package io.vina.screen.profile

import android.text.TextUtils
import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.yuyakaido.android.cardstackview.SwipeDirection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.vina.R
import io.vina.extensions.appendLine
import io.vina.extensions.cache
import io.vina.extensions.error
import io.vina.extensions.event
import io.vina.extensions.loading
import io.vina.extensions.success
import io.vina.extensions.State
import io.vina.model.Community
import io.vina.model.CoreQuiz
import io.vina.model.Friendships
import io.vina.model.InstagramPhotos
import io.vina.model.Match
import io.vina.model.Maybe
import io.vina.model.User
import io.vina.screen.chat.domain.OpenConversation
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.profile.domain.GetInstagramPhotos
import io.vina.screen.profile.domain.GetProfile
import io.vina.screen.stack.domain.AddFriend
import io.vina.screen.stack.domain.SwipeCard
import io.vina.screen.stack.domain.UserReporter
import io.vina.service.user.UserProvider
import io.vina.shared.provider.ResourceProvider
import javax.inject.Inject
import org.json.JSONObject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class ProfileViewModel @Inject constructor(
    private val userProvider: UserProvider,
    private val schedulers: RxSchedulers,
    private val getProfile: GetProfile,
    private val friendsRepository: FriendsRepository,
    private val instagramPhotos: GetInstagramPhotos,
    private val resources: ResourceProvider,
    private val openConversation: OpenConversation,
    private val addFriend: AddFriend,
    private val mixpanel: MixpanelAPI,
    private val userReporter: UserReporter,
    private val swipeCard: SwipeCard
) : RxViewModel() {


  /**
   * Starts at State.Initial, which the controller treats as the cue for the first load.
   */
  val profile = cache<State<User>>(State.Initial)
  /**
   * Carries the match result paired with the swiped user; the controller leaves the screen on each
   * emission.
   */
  val matchUpdated = event<Pair<Match, User>>()
  private var profileRequest: Disposable? = null

  /**
   * Returns false when there is no current user, since a null id never equals userId.
   */
  fun isCurrentUser(userId: String) = userProvider.currentUser?.id() == userId

  /**
   * Emits loading before the request starts, then one success or error. The request is disposed
   * when this view model is destroyed.
   */
  fun getProfile(userId: String) {
    profile.onNext(loading())
    // Each call replaces profileRequest, so onDestroy disposes only the most recent request.
    profileRequest = profileStream(userId)
        .subscribe({ p -> profile.onNext(success(p)) }, { e -> profile.onNext(error(e)) })

  }

  fun friendsObservable(): Observable<Maybe<List<Friendships>>> =
      friendsRepository.fetch().compose(schedulers.fromIoToMain<Maybe<List<Friendships>>>())

  fun instagramPhotosSingle(forUser: User) =
      instagramPhotos.get(forUser).compose(schedulers.fromIoToMainForSingle<InstagramPhotos>())

  /**
   * Other users are fetched through GetProfile with IO-to-main scheduling. The current user comes
   * straight from UserProvider with no request. If the current user is null, the exception is
   * thrown synchronously, after getProfile has already emitted Loading.
   */
  fun profileStream(userId: String) =
      if (!isCurrentUser(userId)) {
        getProfile.fromId(userId).compose(schedulers.fromIoToMainForSingle<User>())
      } else {
        val user = userProvider.currentUser
        if (user == null) {
          throw IllegalStateException("Current user is null in ProfileViewModel")
        } else {
          Single.just(user)
        }
      }

  /**
   * Adds the neighborhood only when showNeighborhood is true and the neighborhood is non-empty,
   * then the current location if it is non-empty. A null location gives an empty string.
   */
  fun userLocation(user: User): String {
    val builder = StringBuilder()
    user.location?.apply {
      if ((showNeighborhood ?: false) && !TextUtils.isEmpty(neighborhood)) {
        builder.appendLine(neighborhood)
      }
      if (!currentLocation.isNullOrEmpty()) {
        builder.appendLine(currentLocation)
      }
    }
    return builder.toString()
  }

  /**
   * Age is always appended. Work and school go through formatted string resources and are skipped
   * when null or empty.
   */
  fun userAbout(user: User): String {
    val builder = StringBuilder()
    builder.appendLine(user.age)
    if (!TextUtils.isEmpty(user.work)) {
      builder.appendLine(resources.stringf[R.string.profile_section_about_work].invoke(user.work!!))
    }
    if (!TextUtils.isEmpty(user.school)) {
      builder.appendLine(resources.stringf[R.string.profile_section_about_school].invoke(user.school!!))
    }
    return builder.toString()
  }

  /**
   * The quiz mappings turn 0 and 1 into the two single choices and any other value into the
   * combined one. Example: coffeeWine 1 gives drinks, while 2 gives coffeedrinks.
   */
  fun coffeeWine(quiz: CoreQuiz) = when (quiz.coffeeWine) {
    0 -> R.drawable.coffee
    1 -> R.drawable.drinks
    else -> R.drawable.coffeedrinks
  }

  fun dayNight(quiz: CoreQuiz) = when (quiz.dayNight) {
    0 -> R.drawable.am
    1 -> R.drawable.pm
    else -> R.drawable.ampm
  }

  /**
   * Unlike the other mappings, here 1 is the first option (in) and 0 the second (out).
   */
  fun indoorsOutdoors(quiz: CoreQuiz) = when (quiz.indoorsOutdoors) {
    1 -> R.drawable.`in`
    0 -> R.drawable.out
    else -> R.drawable.inout
  }

  fun liveWork(quiz: CoreQuiz) = when (quiz.liveWork) {
    0 -> R.string.profile_core_quiz_live
    1 -> R.string.profile_core_quiz_work
    else -> R.string.profile_core_quiz_live_work_both
  }

  fun introvertExtrovert(quiz: CoreQuiz) = when (quiz.introvertExtrovert) {
    0 -> R.string.profile_core_quiz_introvert
    1 -> R.string.profile_core_quiz_extrovert
    else -> R.string.profile_core_quiz_introvert_extrovert_both
  }

  fun planSpontaneous(quiz: CoreQuiz) = when (quiz.planSpontaneous) {
    0 -> R.string.profile_core_quiz_plan
    1 -> R.string.profile_core_quiz_spontaneous
    else -> R.string.profile_core_quiz_plan_spontaneous_both
  }

  /**
   * Drops inactive communities and any whose name contains "vina" in any case, sorts the rest by
   * name, and splits them by index into rows of three. A community with a null name is kept,
   * because contains then yields null. Example: five remaining communities give rows [0,1,2] and
   * [3,4]; null communities give an empty list.
   */
  fun groupCommunities(user: User): List<List<Community>> {
    return user.communities?.filter { c -> c.active && c.name?.contains("vina", true) != true }
        ?.sortedBy { it.name }
        ?.withIndex()
        ?.groupBy { it.index / 3 }
        ?.values
        ?.map { it.map { it.value } } ?: listOf<List<Community>>()

  }

  fun openConversation(user: User) {
    openConversation.withUser(user)
  }

  /**
   * The friend is added before tracking. An exception while building or sending the event is
   * logged to Crashlytics instead of propagating to the caller.
   */
  fun addFriend(user: User) {
    addFriend.add(user)
    try {
      val json = JSONObject()
      json.put("Source", "My VINAs Page")
      // Type records whether the added user is already a match.
      json.put("Type", if (user.isMyMatch) "Ditto" else "Facebook")
      mixpanel.track("Added My VINA", json)
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  /**
   * Direction is the enum constant's name, and Type is always Button. Exceptions are logged to
   * Crashlytics as in addFriend.
   */
  fun trackSwipeDirection(swipeDirection: SwipeDirection) {
    try {
      val json = JSONObject()
      json.put("Direction", swipeDirection.name)
      json.put("Type", "Button")
      mixpanel.track("Any decision", json)
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
  }

  fun reportUser(user: User, reason: String) {
    userReporter.reportUser(user.id(), reason)
  }

  fun blockUser(user: User) {
    userReporter.blockUser(user.id())
  }

  /**
   * Right counts as a like and every other direction as a pass. The result is paired with the user
   * and emitted on matchUpdated, and the subscription ends with this view model's lifecycle.
   */
  fun matchUser(selectedOption: SwipeDirection, user: User) {
    swipeCard.matchUser(user, selectedOption == SwipeDirection.Right)
        .bindToLifecycle(this)
        .subscribe { it ->
          matchUpdated.onNext(it to user)
        }
  }

  /**
   * Disposes the last profile request, so a late response doesn't emit into profile after
   * destruction.
   */
  override fun onDestroy() {
    profileRequest?.dispose()
  }
}

/*
 * Builds the list of rows for the account screen from the current user, their friendships and
 * their own plans, and handles requests to share an invite link. `obtainItems` puts each section
 * together in a fixed order and pushes the result into a BehaviorSubject, and the screen watches
 * that subject through `items`. Until the first push, the subject holds a single loading row.
 * `onAdditionalInputObtained` writes one profile answer and then rebuilds the rows with freshly
 * fetched friends and plans. `onShareRequested` maps a share type to its link, records a tracking
 * event, and then either starts an intent or acts directly (dialog, picker, clipboard).
 */
package io.vina.screen.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils

import com.bluelinelabs.conductor.Controller
import com.crashlytics.android.Crashlytics
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.extensions.dropBreadcrumb
import io.vina.model.Community
import io.vina.model.Friendships
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.User
import io.vina.model.asMaybe
import io.vina.model.combineWith
import io.vina.screen.account.vt.AccountAdditionalInput
import io.vina.screen.account.vt.AccountButtonCommunities
import io.vina.screen.account.vt.AccountButtonPlans
import io.vina.screen.account.vt.AccountButtonQuizzes
import io.vina.screen.account.vt.AccountButtonVinas
import io.vina.screen.account.vt.AccountDivider
import io.vina.screen.account.vt.AccountHeaderItem
import io.vina.screen.account.vt.AccountItem
import io.vina.screen.account.vt.AccountItemMyVinasRow
import io.vina.screen.account.vt.AccountItemQuizCounter
import io.vina.screen.account.vt.AccountItemQuizResult
import io.vina.screen.account.vt.AccountLoading
import io.vina.screen.account.vt.AccountMyCommunitiesRow
import io.vina.screen.account.vt.AccountPlanItem
import io.vina.screen.account.vt.AccountSectionEmptyText
import io.vina.screen.account.vt.AccountSectionHeader
import io.vina.screen.account.vt.AccountShareRow
import io.vina.screen.account.vt.AccountVinasMatchesHeys
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.myvinas.activity.MyVinasActivity
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.quizz.QuizzesActivity
import io.vina.service.user.UserService
import io.vina.shared.ClipBoardUtils
import io.vina.shared.ShareUtils
import io.vina.shared.showSharePicker
import io.vina.shared.share.ShareType
import io.vina.shared.view.Toaster

import java.util.Collections

import javax.inject.Inject

import org.json.JSONObject

import ru.noties.debug.Debug

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

/**
 * Lives for one controller scope, so each subject and its latest list belong to a single account
 * screen.
 */
@ControllerScope
class AccountPresenter @Inject constructor(internal val userService: UserService,
                                           private val context: Context,
                                           internal val schedulers: RxSchedulers,
                                           private val toaster: Toaster,
                                           private val friends: FriendsRepository,
                                           private val mixpanelAPI: MixpanelAPI,
                                           private val plans: PlansRepository) {

  /**
   * Keys for the four optional profile prompts. `additionalInputItems` tags each prompt with one
   * of them, and `onAdditionalInputObtained` matches on the same key to pick which user field
   * receives the answer.
   */
  companion object {
    const val IDENTITY_GUILTY_PLEASURES = "identity.GuiltyPleasures"
    const val IDENTITY_SELF_LOVE = "identity.SelfLove"
    const val IDENTITY_SUNDAY_ACTIVITIES = "identity.SundayActivities"
    const val IDENTITY_EMOJIS = "identity.Emojis"
  }

  /**
   * Starting with one `AccountLoading` row lets a subscriber draw a loading state before
   * `obtainItems` has run. Being a BehaviorSubject, it replays the latest list to late
   * subscribers.
   */
  private val subject: BehaviorSubject<List<AccountItem>> = BehaviorSubject.createDefault(listOf(AccountLoading()))

  /**
   * `hide()` exposes the stream read-only, so only this presenter can push new lists.
   */
  val items: Observable<List<AccountItem>> = subject.hide()

  /**
   * Returns a Completable that only does anything once subscribed. It fetches friends, then the MY
   * plans page, then updates the user, then rebuilds the rows, all in that order.
   */
  fun onAdditionalInputObtained(identity: String, input: String): Completable {
    // An identity outside the four known keys matches no branch, so the user is still saved but
    // with no field changed.
    val updateUser: (User) -> Unit = { user ->
      when (identity) {
        IDENTITY_SUNDAY_ACTIVITIES -> user.sundayActivities = input
        IDENTITY_SELF_LOVE -> user.selfLove = input
        IDENTITY_GUILTY_PLEASURES -> user.guiltyPleasure = input
        IDENTITY_EMOJIS -> user.emojis = input
      }
    }
    // The plans fetch nests inside the friends result. `combineWith` merges friends with
    // `plans.asMaybe()` into one `Maybe` that is unpacked after the user update completes.
    return friends.fetch()
        .flatMap { friends ->
          plans.getCache(PlansPage.MY)
              .fetch()
              .map { plans -> friends.combineWith(plans.asMaybe()) }
        }
        .flatMapCompletable { friendsAndPlans ->
          userService.updateCurrentUser(updateUser)
              .compose(schedulers.fromIoToMainForCompletable())
              .doOnComplete {
                // The rows are rebuilt only for `Maybe.Just`. On `Maybe.Empty` the update still
                // completes but the screen keeps its previous list.
                when (friendsAndPlans) {
                  is Maybe.Just -> {
                    val (friends, plans) = friendsAndPlans.data
                    obtainItems(friends, plans)
                  }
                  is Maybe.Empty -> {}
                }
              }
        }
        .dropBreadcrumb()
        .compose(schedulers.fromIoToMainForCompletable())
  }

  /**
   * Every share type gets its own link, so the destination shows up in the URL as well as in the
   * tracking event.
   */
  fun onShareRequested(type: ShareType, controller: Controller) {
    val title = context.getString(R.string.dialog_share_title_prefill)
    // This `when` has no else branch, so adding a ShareType value will not compile until it gets a
    // link here.
    val linkWithType = when (type) {
      ShareType.EMAIL -> "https://invite.sample-app.example/email"
      ShareType.SMS -> "https://invite.sample-app.example/text"
      ShareType.LINK -> "https://invite.sample-app.example/join"
      ShareType.FACEBOOK -> "https://invite.sample-app.example/facebook"
      ShareType.FACEBOOK_MESSENGER -> "https://invite.sample-app.example/messenger"
      ShareType.TWITTER -> "https://invite.sample-app.example/twitter"
      ShareType.WHATSAPP -> "https://invite.sample-app.example/whatsapp"
      ShareType.WECHAT -> "https://invite.sample-app.example/wechat"
    }
    // A failure in building or sending the tracking event is only logged to Crashlytics, and the
    // share goes ahead.
    try {
      val message = JSONObject()
      message.put("Type", "app")
      message.put("Destination", type.name.toLowerCase())
      mixpanelAPI.track("Shared Link", message)
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
    Debug.i(type, linkWithType)
    // Stays null for FACEBOOK, WECHAT and LINK, which act on the spot. Only the other types reach
    // the shared launch block at the end.
    var sharingIntent: Intent? = null
    when (type) {
      ShareType.FACEBOOK_MESSENGER -> {
        val url = Uri.parse(ShareUtils.facebookMessenger(linkWithType))
        sharingIntent = Intent("android.intent.action.VIEW", url)
      }
      ShareType.EMAIL -> {
        // ACTION_SENDTO with a bare `mailto:` URI limits the chooser to apps that handle email
        // addresses. The subject and body travel as extras.
        sharingIntent = Intent(Intent.ACTION_SENDTO)
        sharingIntent.data = Uri.parse("mailto:")
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app_email_subject))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, title + " " + linkWithType)
      }
      ShareType.FACEBOOK -> {
        val linkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(linkWithType))
            .build()
        (context as? AppCompatActivity)?.let {
          ShareDialog(it).show(linkContent, ShareDialog.Mode.AUTOMATIC)
        }
      }
      ShareType.TWITTER -> {
        val url = Uri.parse(ShareUtils.twitter(linkWithType))
        sharingIntent = Intent("android.intent.action.VIEW", url)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, title)
      }
      ShareType.SMS -> {
        val url = Uri.parse("sms:")
        sharingIntent = Intent(Intent.ACTION_VIEW, url)
        sharingIntent.putExtra("sms_body", "$title $linkWithType")
      }
      ShareType.WECHAT -> {
        controller.activity?.showSharePicker(
            "$title $linkWithType",
            context.getString(R.string.share_app_email_subject),
            context.getString(R.string.share_app_email_subject))
      }

      ShareType.WHATSAPP -> {
        // The text passed to the WhatsApp URI builder is the link with "whatsapp" appended to it.
        val url = Uri.parse(ShareUtils.whatsapp(linkWithType + "whatsapp"))
        sharingIntent = Intent(Intent.ACTION_VIEW, url)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, title)
      }
      ShareType.LINK -> {
        ClipBoardUtils.copyToCLipBoard(context, "$title $linkWithType")
        toaster.showLong(R.string.clipboard_text_copied)
      }
    }
    if (sharingIntent != null) {
      // FLAG_ACTIVITY_NEW_TASK and EXCLUDE_FROM_RECENTS are added to every intent this method
      // launches.
      sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
      try {
        controller.startActivity(sharingIntent)
      } catch (e: ActivityNotFoundException) {
        toaster.showLong(R.string.app_not_found)
      }
    }
  }

  /**
   * Throws IllegalStateException if there is no current user, so call it only after the user is
   * loaded. Sections are appended in this order: header, optional prompt, counts, plans, vinas,
   * quizzes, divider, communities, share.
   */
  fun obtainItems(friends: List<Friendships>, myPlans: List<Plan>) {
    val currentUser = userService.currentUser ?: error("Current user is null in AccountPresenter")
    val items = mutableListOf<AccountItem>()
    items.add(AccountHeaderItem(currentUser.userPhotoUrl()))

    // Additional input
    additionalInputItems(currentUser)?.let { items.addAll(it) }

    // Vinas, matches, heys
    items.add(AccountVinasMatchesHeys(
        currentUser.vinasCount,
        currentUser.matchesCount,
        currentUser.heysCount
    ))

    items.addAll(plansSection(myPlans, context)) // My plans
    items.addAll(vinasSection(friends, context)) // My vinas
    quizzesSection(context)?.let { items.addAll(it) } // Quizzes results
    items.add(AccountDivider())

    // My communities
    communitiesItems(context)?.let {
      items.addAll(it)
      // Inside the button lambda, `it` is the argument the button passes in, not the communities
      // list.
      items.add(AccountButtonCommunities { it.openCommunitiesPicker() })
      items.add(AccountDivider())
    }

    // Share section
    items.addAll(shareItems(context))

    // Each call replaces the whole list, including the initial loading row.
    subject.onNext(items)
  }

  /**
   * Offers at most one prompt: the first empty field in the order guilty pleasures, emojis, Sunday
   * activities, self love. For example, with guilty pleasures filled and emojis empty, only the
   * emojis prompt appears. With all four filled it returns null and nothing is added.
   */
  private fun additionalInputItems(user: User): List<AccountItem>? {
    val input = when {
      TextUtils.isEmpty(user.guiltyPleasure) -> AccountAdditionalInput(
          identity = IDENTITY_GUILTY_PLEASURES,
          name = context.getString(R.string.account_additional_input_guilty_pleasures_name),
          nameShort = context.getString(R.string.account_additional_input_guilty_pleasures_name_short),
          description = context.getString(R.string.account_additional_input_guilty_pleasures_hint)
      )
      TextUtils.isEmpty(user.emojis) -> AccountAdditionalInput(
          identity = IDENTITY_EMOJIS,
          name = context.getString(R.string.account_additional_input_emojis_name),
          nameShort = context.getString(R.string.account_additional_input_emojis_name_short),
          description = context.getString(R.string.account_additional_input_emojis_hint)
      )
      TextUtils.isEmpty(user.sundayActivities) -> AccountAdditionalInput(
          identity = IDENTITY_SUNDAY_ACTIVITIES,
          name = context.getString(R.string.account_additional_input_sunday_activities_name),
          nameShort = context.getString(R.string.account_additional_input_sunday_activities_name_short),
          description = context.getString(R.string.account_additional_input_sunday_activities_hint)
      )
      TextUtils.isEmpty(user.selfLove) -> AccountAdditionalInput(
          identity = IDENTITY_SELF_LOVE,
          name = context.getString(R.string.account_additional_input_self_love_name),
          nameShort = context.getString(R.string.account_additional_input_self_love_name_short),
          description = context.getString(R.string.account_additional_input_self_love_hint)
      )
      else -> null
    }

    return if (input != null) listOf(input, AccountDivider()) else null
  }

  /**
   * Shows at most the first five plans, or a call-to-action text when there are none. The button
   * always follows and switches the home view to Plans through `mainView`.
   */
  private fun plansSection(plans: List<Plan>, context: Context): List<AccountItem> {
    return listOf(
        AccountDivider(),
        AccountSectionHeader(title = context.getString(R.string.account_section_plans_title))
    ) + (
        if (plans.isNotEmpty()) {
          plans.take(5).map { AccountPlanItem(it) }
        } else {
          listOf(AccountSectionEmptyText(text = context.getString(R.string.account_section_plans_action)))
        }
        ) + listOf(
        AccountButtonPlans { mainView.onNext(HomeView.Plans()) }
    )
  }

  private fun vinasSection(friends: List<Friendships>, context: Context): List<AccountItem> {
    if (friends.isEmpty()) {
      return listOf(
          AccountDivider(),
          AccountSectionHeader(title = context.getString(R.string.account_section_vinas_title)),
          AccountSectionEmptyText(text = context.getString(R.string.account_section_vinas_empty_title)),
          AccountButtonVinas(title = context.getString(R.string.account_section_vinas_empty_button)) {
            it.activity?.let { activity -> activity.startActivity(Intent(activity, MyVinasActivity::class.java)) }
          }
      )
    }
    val items = mutableListOf<AccountItem>()
    items += AccountDivider()
    items += AccountSectionHeader(title = context.getString(R.string.account_section_vinas_title))
    // Shuffles the caller's list in place, so the friends shown (and their order) can change on
    // every rebuild.
    Collections.shuffle(friends)
    // Takes up to nine friends and splits them into rows of three by index / 3. For example, seven
    // friends give rows of 3, 3 and 1, and the last row is not padded.
    friends.take(9).withIndex().groupBy { it.index / 3 }.forEach { item ->
      val photoItems = item.value.map { it.value }
      items += AccountItemMyVinasRow(photoItems) { friendship ->
        val intent = Intent(context, ProfileActivity::class.java)
        // Passes the friend id as the extra, and that id is null when the friendship has no
        // friend.
        intent.putExtra("profile-activity-id", friendship.friend?.id)
        context.startActivity(intent)
      }
    }
    items += AccountButtonVinas(title = context.getString(R.string.account_section_vinas_button)) {
      it.activity?.let { activity -> activity.startActivity(Intent(activity, MyVinasActivity::class.java)) }
    }
    return items
  }

  private fun quizzesSection(context: Context): List<AccountItem>? {
    val currentUser = userService.currentUser ?: return null
    val items = mutableListOf<AccountItem>()
    items += AccountDivider()
    items += AccountSectionHeader(title = context.getString(R.string.account_section_quizzes_title))
    // The counter row appears only while the user has fewer than four quiz results, and a null
    // list counts as zero. For example, one result leaves 3 and uses the "some" string with 3,
    // while three results leave 1 and use the "one" string.
    if ((currentUser.quizResults?.size ?: 0) < 4) {
      val text = when (4 - (currentUser.quizResults?.size ?: 0)) {
        0 -> context.getString(R.string.account_section_quizzes_none)
        1 -> context.getString(R.string.account_section_quizzes_one)
        else -> context.getString(R.string.account_section_quizzes_some, 4 - (currentUser.quizResults?.size ?: 0))
      }
      items += AccountItemQuizCounter(text = text)
    }
    // This fixed profile-quiz entry always comes before the user's own results.
    items += AccountItemQuizResult(
        image = "https://assets.sample-app.example/quiz/profile/profile_quiz_menu_icon.png",
        result = context.getString(R.string.account_section_quizzes_title_profile),
        subtitle = null
    )
    currentUser.quizResults?.forEach { quiz ->
      items += AccountItemQuizResult(
          image = quiz.imageUrl,
          result = quiz.name,
          subtitle = quiz.profileDescription
      )
    }
    items += AccountButtonQuizzes { context.startActivity(Intent(context, QuizzesActivity::class.java)) }
    return items
  }

  /**
   * Returns null when there is no current user or their communities list is null, which makes
   * `obtainItems` skip the whole block.
   */
  private fun communitiesItems(context: Context): List<AccountItem>? {
    val currentUser = userService.currentUser ?: return null
    val communities = currentUser.communities ?: return null
    val items = mutableListOf<AccountItem>()
    if (communities.isNotEmpty()) {
      items += AccountSectionHeader(title = context.getString(R.string.account_my_communities_section_title))
      // Sorts by name and cuts the list into rows of three, padding the last row with nulls. For
      // example, four communities give [a, b, c] and [d, null, null]. Every group has at least one
      // element, so slot 0 is never null.
      communities.sortedBy { it.name }.withIndex().groupBy { it.index / 3 }.forEach { group ->
        val itemsList: MutableList<Community?> = group.value.map { it.value }.toMutableList()
        while (itemsList.size < 3) {
          itemsList.add(null)
        }
        items += AccountMyCommunitiesRow(itemsList[0]!!, itemsList[1], itemsList[2])
      }
    } else {
      items += AccountSectionEmptyText(text = context.getString(R.string.account_section_communities_empty))
    }
    return items
  }

  private fun shareItems(context: Context): List<AccountItem> {
    val items = mutableListOf<AccountItem>()
    items += AccountSectionHeader(context.getString(R.string.account_share_section_title))
    // Share buttons are laid out four per row in ShareType declaration order. The eight types
    // listed in `onShareRequested` fill two full rows, and any leftover in a last row is padded
    // with nulls.
    ShareType.values().withIndex().groupBy { it.index / 4 }.forEach { group ->
      val itemsList: MutableList<ShareType?> = group.value.map { it.value }.toMutableList()
      while (itemsList.size < 4) {
        itemsList.add(null)
      }
      items += AccountShareRow(itemsList[0]!!, itemsList[1], itemsList[2], itemsList[3])
    }
    return items
  }
}

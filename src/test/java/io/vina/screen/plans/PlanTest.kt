/*
 * Exercises one plan's screen, RsvpActivity, and the screens it opens, against the AppHost test
 * server. Each test seeds users, plans and related records on the server, then opens the home
 * screen as a person. It reaches the plan through its row on a plans page with openPlan or
 * openFresh, acts on the screen, and checks the server records or the texts shown. openFresh also
 * waits for data fresh from the server, answer waits until the buttons listen, and positive
 * confirms the latest alert dialog. Tests call them in that order around their actions.
 */
package io.vina.screen.plans

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.plans.NewPlanTest.Companion.click
import io.vina.host.AppHost.later
import io.vina.screen.plans.PlansTest.Companion.page
import io.vina.screen.plans.PlansTest.Companion.plan
import io.vina.screen.plans.PlansTest.Companion.plansTab
import io.vina.screen.plans.PlansTest.Companion.row
import io.vina.screen.plans.PlansTest.Companion.tab
import io.vina.screen.plans.PlansTest.Companion.user
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One plan's screen (RsvpActivity) and what opens from it. */
@RunWith(AndroidHost::class)
class PlanTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()

    /**
     * Finds the server user whose facebook_uid is [id]. first() throws when there is none, so it
     * is called once that person exists on the server.
     */
    fun me(id: String) = AppHost.server.list("users").first { it.path("attributes").path("facebook_uid").asText() == id }

    /** The activity [from] started, built and shown. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T {
      // Takes the next activity [from] started, checks its class and builds it from that intent,
      // so its extras reach the new screen; later() runs before it is returned.
      val started = shadowOf(from).nextStartedActivity
      assertEquals(type.name, started.component!!.className)
      return Robolectric.buildActivity(type, started).setup().get().also { later() }
    }

    /**
     * Taps the row of the plan "Let's [activity]!" on [page] of the plans tab and opens the plan;
     * [listed] runs once the row is on the screen.
     */
    fun openPlan(home: Activity, page: PlansPage, activity: String, listed: () -> Unit = {}): Activity {
      plansTab(home)
      tab(home, page)
      // Each failed check scrolls the list by 200 and yields false, so the wait keeps scrolling
      // down until the row's title is on the page.
      AppHost.until("the plan's row") { "Let's $activity!" in page(home) || false.also { scroll(home) } }
      // [listed] runs while the row is on screen and before it is tapped.
      listed()
      var row: View = home.window.decorView.findViewsWith("Let's $activity!")
      // Climbs from the view holding the title to the first ancestor with a click listener, which
      // is the row to tap.
      while (!row.hasOnClickListeners()) row = row.parent as View
      row.performClick()
      return opened(home, io.vina.screen.plans.rspv.RsvpActivity::class.java).also {
        // Returns once the plan's scroll view is shown.
        AppHost.until("the plan") { it.findViewById<View>(R.id.rsvp_scrollview)?.isShown == true }
      }
    }

    /** Scrolls the plans list on screen a little further down. */
    fun scroll(home: Activity) {
      // The page on screen is the pager child whose left edge equals currentItem times the pager
      // width; for item 1 on a 480-wide pager, that is the child at 480.
      val pager = home.findViewById<android.support.v4.view.ViewPager>(R.id.pager)
      (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.currentItem * pager.width }
          .findViewById<View>(R.id.plans_list)?.scrollBy(0, 200)
    }

    /**
     * Returns the first shown view holding [text], and throws if none is shown.
     */
    private fun View.findViewsWith(text: String): View {
      val found = ArrayList<View>()
      findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
      return found.first { it.isShown }
    }

    /**
     * Lists the user id and status of every rsvp for [plan] held on the server.
     */
    fun rsvps(plan: ObjectNode) = AppHost.server.list("plan_rsvps").filter { it.path("attributes").path("plan_id").asText() == plan.path("id").asText() }
        .map { it.path("attributes").path("user_id").asText() to it.path("attributes").path("status").asText() }

    /**
     * Opens [plan] as [openPlan] does, its host moving it to the lake while it is listed, and
     * waits for the lake: the plan's screen first shows the list's copy, and the copy fresh from
     * the server then replaces whatever the screen shows, an answer given meanwhile too.
     */
    fun openFresh(home: Activity, page: PlansPage, plan: ObjectNode): Activity =
        openPlan(home, page, plan.path("attributes").path("activity").asText()) {
          // While the row is listed, the server plan's place is changed to Lake. The list's copy
          // still has the place it was seeded with, so only a load from the server can show Lake.
          AppHost.server.find("plans", plan.path("id").asText())!!.with("attributes").put("place", "Lake")
        }.also { screen -> AppHost.until("the plan fresh from the server") { AppHost.texts(screen).any { "Lake" in it } } }

    /** Taps an answer once the plan is loaded: the answer buttons listen only then (as long as it isn't full). */
    fun answer(screen: Activity, button: Int) {
      AppHost.until("the answer buttons") { screen.findViewById<View>(button).hasOnClickListeners() }
      click(screen, button)
    }

    /**
     * Used after a tap that asks for confirmation, such as deleting or hiding a plan.
     */
    fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { later() }
  }

  @Test
  fun answeringAPlanPostsTheRsvpAndShowsTheAnswer() {
    // Bo hosts the plan, so Eve finds it on Discover.
    val plan = plan(user("fb-plans-bo", "Bo"), "sail")
    val home = AppHost.home(mapOf("id" to "fb-plans-eve", "first_name" to "Eve"))
    val screen = openFresh(home, PlansPage.DISCOVER, plan)
    answer(screen, R.id.rsvp_button_yes)
    AppHost.until("the answer") { "yes!" in AppHost.texts(screen) }
    // The only rsvp for the plan is Eve's, with status yes.
    assertEquals(listOf(me("fb-plans-eve").path("id").asText() to "yes"), rsvps(plan))
  }

  @Test
  fun whosInListsThePeopleByTheirAnswer() {
    val gus = user("fb-plans-gus", "Gus")
    val plan = plan(user("fb-plans-hal", "Hal"), "row")
    // Gus's maybe is seeded with a user relationship to him as well as his user_id.
    AppHost.server.create("plan_rsvps", mapOf("plan_id" to plan.path("id").asText(), "user_id" to gus.path("id").asText(), "status" to "maybe"))
        .with("relationships").putObject("user").putObject("data").put("type", "users").put("id", gus.path("id").asText())
    val home = AppHost.home(mapOf("id" to "fb-plans-ivy", "first_name" to "Ivy"))
    val screen = openFresh(home, PlansPage.DISCOVER, plan)
    answer(screen, R.id.rsvp_button_yes)
    AppHost.until("the people") { screen.findViewById<View>(R.id.rsvp_people).isShown }
    val people = screen.findViewById<View>(R.id.rsvp_people)
    // An ACTION_UP touch at (0, 0) is dispatched to the people view instead of a click, and it
    // opens WhoseInActivity.
    people.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    val whosIn = opened(screen, io.vina.screen.plans.whosein.WhoseInActivity::class.java)
    AppHost.until("who's in") { "Going (1)" in AppHost.texts(whosIn) }
    // From "Going (1)" on, each group shows with its count and then its people: Ivy answered yes
    // above, and Gus maybe.
    assertEquals(listOf("Going (1)", "Ivy", "Maybe (1)", "Gus"), AppHost.texts(whosIn).dropWhile { it != "Going (1)" })
  }

  @Test
  fun commentsAreReadPostedAndDeleted() {
    val kim = user("fb-plans-kim", "Kim")
    val home = AppHost.home(mapOf("id" to "fb-plans-jo", "first_name" to "Jo"))
    val plan = plan(me("fb-plans-jo"), "swim")
    // Kim's comment is created before the plan is opened, with a user relationship to Kim.
    AppHost.server.create("plan_comments", mapOf("plan_id" to plan.path("id").asText(), "body" to "Count me in",
        "created_at" to "2026-01-01T10:00:00Z", "updated_at" to "2026-01-01T10:00:00Z"))
        .with("relationships").putObject("user").putObject("data").put("type", "users").put("id", kim.path("id").asText())
    val screen = openPlan(home, PlansPage.HOSTING, "swim") {
      // While the row is listed, its comments mark must be shown and read New comments; this is
      // checked before the plan is opened.
      fun mark() = row(home, "Let's swim!", R.id.plan_comments).findViewById<TextView>(R.id.plan_comments)
      AppHost.until("the new comments mark") { mark().isShown }
      assertEquals("New comments", mark().text.toString())
    }
    AppHost.until("Kim's comment") { "Count me in" in AppHost.texts(screen) }

    screen.findViewById<EditText>(R.id.rsvp_comment_body).setText("Bring towels")
    click(screen, R.id.rsvp_comments_send)
    fun comments() = AppHost.server.list("plan_comments").filter { it.path("attributes").path("plan_id").asText() == plan.path("id").asText() }
        .map { it.path("attributes").path("body").asText() }
    // Waits for the server to hold both comments, then checks their order: Kim's first, Jo's
    // second.
    AppHost.until("Jo's comment on the server") { comments().size == 2 }
    assertEquals(listOf("Count me in", "Bring towels"), comments())
    // Each check calls later(20) first; the wait ends when the input box is empty and Jo's comment
    // is shown.
    AppHost.until("Jo's comment") { later(20); screen.findViewById<EditText>(R.id.rsvp_comment_body).text.isEmpty() && "Bring towels" in AppHost.texts(screen) }

    // The host may delete any comment: Kim's
    val list = screen.findViewById<ViewGroup>(R.id.rsvp_comments_list)
    // Picks the list child whose body text holds Kim's comment.
    val row = (0 until list.childCount).map(list::getChildAt).first { "Count me in" in it.let { r -> r.findViewById<TextView>(R.id.rsvp_comment_item_body).text } }
    (row as io.vina.screen.communitypicker.RevealViewGroup).revealedView().performClick()
    // Tapping that row's revealed view removes the comment, and the wait checks the screen while
    // the assertion after checks the server.
    AppHost.until("Kim's comment gone") { later(20); "Count me in" !in AppHost.texts(screen) }
    assertEquals(listOf("Bring towels"), comments())
  }

  @Test
  fun theHostEditsAPlanAndThenDeletesIt() {
    val home = AppHost.home(mapOf("id" to "fb-plans-lou", "first_name" to "Lou"))
    val plan = plan(me("fb-plans-lou"), "bake")
    val screen = openPlan(home, PlansPage.HOSTING, "bake")
    click(screen, R.id.rsvp_edit)
    // The edit screen shows the goal as the activity followed by " !", so "bake" reads "bake !".
    val edit = opened(screen, io.vina.screen.plans.edit.PlanEditActivity::class.java)
    AppHost.until("the plan's goal") { "bake !" in AppHost.texts(edit) }
    click(edit, R.id.plan_edit_goal)
    // The goal editor is a fragment found by its tag, and its view holds the input and the save
    // button.
    val sheet = edit.supportFragmentManager.findFragmentByTag("plan-edit-tag-goal")!!.view!!
    sheet.findViewById<EditText>(R.id.plan_edit_goal_input).setText("bake bread")
    sheet.findViewById<View>(R.id.plan_edit_edit_dialog_save).performClick()
    later()
    assertEquals("bake bread !", edit.findViewById<TextView>(R.id.plan_edit_goal).text.toString())
    click(edit, R.id.plan_edit_save)
    // The server stores the activity without the " !" shown on the edit screen.
    AppHost.until("the change on the server") { AppHost.server.find("plans", plan.path("id").asText())!!.path("attributes").path("activity").asText() == "bake bread" }
    AppHost.until("the edit screen closed") { edit.isFinishing }

    click(screen, R.id.rsvp_edit)
    val again = opened(screen, io.vina.screen.plans.edit.PlanEditActivity::class.java)
    AppHost.until("the plan's goal") { "bake bread !" in AppHost.texts(again) }
    // Cancel on the edit screen asks for confirmation. The positive answer deletes the plan on the
    // server, and the plan's screen then finishes too.
    click(again, R.id.plan_edit_cancel)
    positive()
    AppHost.until("the plan deleted") { AppHost.server.find("plans", plan.path("id").asText()) == null }
    AppHost.until("the plan's screen closed") { screen.isFinishing }
  }

  @Test
  fun theHostInvitesAFriendAndSharesThePlansLink() {
    val max = user("fb-plans-max", "Max")
    val home = AppHost.home(mapOf("id" to "fb-plans-nia", "first_name" to "Nia"))
    val nia = me("fb-plans-nia")
    AppHost.befriend(nia, max)
    val plan = plan(nia, "paint")
    val screen = openPlan(home, PlansPage.HOSTING, "paint")

    click(screen, R.id.rsvp_share)
    val share = shadowOf(screen).nextStartedActivity
    // The share text is read from the inner intent when the started intent wraps one, and
    // otherwise from the started intent itself; it must end with plans/ and the plan's id.
    val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT) ?: share.getStringExtra(Intent.EXTRA_TEXT)
    assertTrue(text, text!!.endsWith("plans/${plan.path("id").asText()}"))

    click(screen, R.id.rsvp_invite)
    val invite = opened(screen, io.vina.screen.plans.invite.PlanInviteActivity::class.java)
    AppHost.until("Max among the friends") { "Max" in AppHost.texts(invite) }
    // Max is Nia's only friend, so the first row of the invite list is taken to be his.
    invite.findViewById<ViewGroup>(R.id.plan_invite_list).getChildAt(0).performClick()
    later()
    click(invite, R.id.plan_invite_send)
    AppHost.until("the invitation on the server") {
      AppHost.server.list("plan_invitations").any { it.path("attributes").path("plan_id").asText() == plan.path("id").asText() &&
          it.path("attributes").path("recipient_id").asText() == max.path("id").asText() }
    }
  }

  @Test
  fun aPlanDeclinedCanBeHiddenFromMyPlans() {
    val plan = plan(user("fb-plans-oz", "Oz"), "golf")
    val home = AppHost.home(mapOf("id" to "fb-plans-pam", "first_name" to "Pam"))
    val screen = openFresh(home, PlansPage.DISCOVER, plan)
    answer(screen, R.id.rsvp_button_cant)
    AppHost.until("the answer") { "can't make it" in AppHost.texts(screen) }
    // Finishing the plan's screen leaves home in front, where the My page must list the declined
    // plan with a hide button.
    screen.finish()
    tab(home, PlansPage.MY)
    AppHost.until("the declined plan") { "Let's golf!" in page(home) }
    row(home, "Let's golf!", R.id.plan_hide).findViewById<View>(R.id.plan_hide).performClick()
    later()
    positive()
    AppHost.until("the plan hidden") { "Let's golf!" !in page(home) }
    // Hiding creates exactly one plan_removals record for Pam, and it names this plan.
    assertEquals(listOf(plan.path("id").asText()), AppHost.server.list("plan_removals")
        .filter { it.path("attributes").path("user_id").asText() == me("fb-plans-pam").path("id").asText() }.map { it.path("attributes").path("plan_id").asText() })
  }
}

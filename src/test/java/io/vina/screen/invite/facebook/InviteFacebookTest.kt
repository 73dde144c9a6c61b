/*
 * Drives a newly signed-in user through onboarding to its invite step and checks which of the
 * sign-in's friends that step lists, and what tapping one saves on the test server. toInviteStep
 * creates the user, a community membership and the activity, then walks the core quiz, email and
 * status steps. Each test seeds members and server.signIn.friends before calling it, because the
 * sign-in happens inside it. The server lives for the whole class, so its records carry over
 * between tests; only the friend list is reset after each one.
 */
package io.vina.screen.invite.facebook

import android.app.Activity
import android.support.design.widget.TextInputLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import io.vina.host.AppHost.shown
import io.vina.views.QuizView
import org.junit.After
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidHost::class)
class InviteFacebookTest {
  /**
   * One server serves every test in the class, so users, communities and contacts made by one test
   * are still there for the next.
   */
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  /**
   * Empties the friend list after each test so one test's friends never show up in another's
   * invite step.
   */
  @After fun noFriends() { server.signIn.friends = emptyList() }

  /**
   * [name] (a community joined, no core quiz yet) signs in and goes through the onboarding's core
   * quiz, email and status to its invite step; returns the activity and their user.
   */
  private fun toInviteStep(name: String): Pair<Activity, ObjectNode> {
    // The uid comes from the name: "Fay" gives "fb-inv-fay". It serves as the facebook_uid, the
    // email and the sign-in id, so the signed-in person matches this server user.
    val uid = "fb-inv-${name.lowercase()}"
    val user = server.create("users", mapOf("facebook_uid" to uid, "first_name" to name, "gender" to "female",
        "account_status_id" to 4, "email" to "$uid@example.com"))
    // Reuses a "Runners" community left by an earlier test and creates one only when none exists,
    // so repeated runs don't add duplicates.
    val runners = server.list("communities").firstOrNull { it.path("attributes").path("name").asText() == "Runners" }
        ?: server.create("communities", mapOf("name" to "Runners", "image_url" to "${server.url}files/Runners"))
    server.create("community_memberships", mapOf("user_id" to user.path("id").asText(), "community_id" to runners.path("id").asText()))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()
    AppHost.signIn(activity, mapOf("id" to uid, "first_name" to name, "gender" to "female"))

    until("the core quiz") { shown(activity, R.id.quiz_welcome_start) }
    activity.findViewById<View>(R.id.quiz_welcome_start).performClick()
    val pager = activity.findViewById<ViewPager>(R.id.quiz_view_pager)
    // Pager children are not kept in page order, so this picks the child whose left edge sits at
    // position times width. With a width of 480, position 3 needs left 1440. single throws unless
    // exactly one child matches.
    fun page(position: Int) = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == position * pager.width }
    // Pages 1 to 6 are the questions. Each waits for the pager to reach its page before tapping
    // the first answer.
    for (position in 1..6) {
      until("question $position") { pager.currentItem == position }
      page(position).findViewById<QuizView>(R.id.quiz_view).getChildAt(0).performClick()
    }
    until("the summary") { pager.currentItem == 7 }
    page(7).findViewById<View>(R.id.quiz_finish_next).performClick()
    until("the email step") { shown(activity, R.id.on_boarding_email_input) }
    activity.findViewById<TextInputLayout>(R.id.on_boarding_email_input).editText!!.setText("$uid@example.com")
    // Runs main-thread tasks posted up to 300 ms ahead, so any delayed reaction to the typed email
    // has happened before the button is tapped.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    activity.findViewById<View>(R.id.on_boarding_button).performClick()
    until("the status step") { shown(activity, R.id.on_boarding_status_input) }
    activity.findViewById<EditText>(R.id.on_boarding_status_input).setText("Running")
    activity.findViewById<View>(R.id.onboarding_next).performClick()
    until("the invite step") { shown(activity, R.id.invite_next) }
    return activity to user
  }

  /**
   * Fay's sign-in friends are Gus (on Vina) and Hal (not); Ida is on Vina but no friend of hers.
   * The invite step lists Gus alone, and tapping him saves him among her contacts and takes him
   * off the list.
   */
  @Test fun theSignInFriendsOnVinaAreListedAndOneIsSavedAsAContact() {
    // Gus and Ida are members, but only Gus is a friend; Hal is a friend without membership. Only
    // Gus qualifies.
    AppHost.member(mapOf("id" to "fb-inv-gus", "first_name" to "Gus"))
    AppHost.member(mapOf("id" to "fb-inv-ida", "first_name" to "Ida"))
    server.signIn.friends = listOf(mapOf("id" to "fb-inv-gus", "name" to "Gus"), mapOf("id" to "fb-inv-hal", "name" to "Hal"))
    val (activity, fay) = toInviteStep("Fay")

    until("Gus in the invite step") { "Gus" in texts(activity) }
    val list = activity.findViewById<ViewGroup>(R.id.recycler)
    // Compares the names of every visible row, so it also proves that neither Hal nor Ida appears.
    assertEquals(listOf("Gus"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.fb_contact_name).text.toString() })
    list.getChildAt(0).performClick()
    // The save reaches the server asynchronously, so this polls the contacts until Gus's record
    // appears.
    until("Gus among Fay's contacts") { server.list("contacts").any { it.path("attributes").path("facebook_uid").asText() == "fb-inv-gus" } }
    val contact = server.list("contacts").single { it.path("attributes").path("facebook_uid").asText() == "fb-inv-gus" }.path("attributes")
    assertEquals(fay.path("id").asText(), contact.path("user_id").asText())
    assertEquals("Gus", contact.path("first_name").asText())
    // The saved friend must leave the list, not merely be marked.
    until("Gus off the list") { "Gus" !in texts(activity) }
  }

  /** With no sign-in friend on Vina the step says so, without the list's intro and opt-out. */
  @Test fun noSignInFriendOnVinaShowsTheEmptyState() {
    // Jo is a member but not a friend, and Kit is a friend but not a member, so no one qualifies.
    AppHost.member(mapOf("id" to "fb-inv-jo", "first_name" to "Jo"))
    server.signIn.friends = listOf(mapOf("id" to "fb-inv-kit", "name" to "Kit"))
    val (activity, _) = toInviteStep("Lea")

    until("the empty state") { shown(activity, R.id.emptyLayout) }
    assertTrue(activity.getString(R.string.invite_facebook_empty) in texts(activity))
    // The intro, the opt-out checkbox and the list all stay hidden in the empty state, while
    // invite_next remains so onboarding can go on.
    assertFalse(shown(activity, R.id.intro) || shown(activity, R.id.hideCheckBox) || shown(activity, R.id.recycler))
    assertTrue(shown(activity, R.id.invite_next))
  }
}

/*
 * Tests the onboarding that follows a first sign-in. The first test walks every step in order:
 * core quiz, email, community, status, then the invite step and contacts list, and finally home.
 * It checks the server after each step. The second test seeds a user who has a core quiz and an
 * email but no community, and expects only the communities step. takeCoreQuiz presses the welcome
 * start, answers pager positions 1 to 6 with the same choice index, and leaves the summary at
 * position 7. page finds a pager page by where it sits on screen.
 */
package io.vina.screen.onboarding

import android.Manifest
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
import io.vina.host.AppHost.shown
import io.vina.views.QuizView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidHost::class)
class OnBoardingTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  private fun tap(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    AppHost.idle()
  }

  /** The page of [pager] at [position], as laid out side by side. */
  private fun page(pager: ViewPager, position: Int): View =
      (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == position * pager.width }

  /** Answers the core quiz: the welcome page's start, one choice per question, the summary's next. */
  private fun takeCoreQuiz(activity: Activity, choice: Int) {
    tap(activity, R.id.quiz_welcome_start)
    val pager = activity.findViewById<ViewPager>(R.id.quiz_view_pager)
    for (position in 1..6) {
      AppHost.until("question $position") { pager.currentItem == position }
      // choice is a child index of the QuizView, so 0 taps the first answer of each question.
      page(pager, position).findViewById<QuizView>(R.id.quiz_view).getChildAt(choice).performClick()
      AppHost.idle()
    }
    AppHost.until("the summary") { pager.currentItem == 7 }
    page(pager, 7).findViewById<View>(R.id.quiz_finish_next).performClick()
  }

  @Test
  fun aNewUserGoesThroughEveryStepInTheCodesOrderSavingEachAndEndsHome() {
    val picture = AppHost.server.url + "files/community.png"
    AppHost.server.create("communities", mapOf("name" to "Climbers", "image_url" to picture))
    // The second community has a distinct name. The test taps it by that name and matches the
    // membership by its id.
    val community = AppHost.server.create("communities", mapOf("name" to "Onboarding Climbers", "image_url" to picture))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()
    AppHost.signIn(activity, mapOf("id" to "fb-onb-dana", "first_name" to "Dana", "gender" to "female"))
    // Reads the user again on each call, so later checks see the server's current fields.
    fun dana() = AppHost.server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-onb-dana" }
    AppHost.until("the core quiz") { "Hey Dana!" in AppHost.texts(activity) }
    val id = dana().path("id").asText()

    // 1. the core quiz, saved under the user
    takeCoreQuiz(activity, 0)
    AppHost.until("the email step") { shown(activity, R.id.on_boarding_email_input) }
    // Choice 0 comes back as "0" in coffee_wine, and the quiz is stored under the user's id.
    assertEquals("0", AppHost.server.find("core_quizzes", id)!!.path("attributes").path("coffee_wine").asText())

    // 2. the email
    activity.findViewById<TextInputLayout>(R.id.on_boarding_email_input).editText!!.setText("dana@example.com")
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the field validates 250 ms after typing
    // Checked before the tap, so an email that fails validation shows up here rather than as a
    // timeout on the next step.
    assertTrue(activity.findViewById<View>(R.id.on_boarding_button).isActivated)
    tap(activity, R.id.on_boarding_button)
    AppHost.until("the communities step") { shown(activity, R.id.on_boarding_communities_recycler_view) }
    assertEquals("dana@example.com", dana().path("attributes").path("email").asText())

    // 3. a community
    AppHost.until("the communities") { "Onboarding Climbers" in AppHost.texts(activity) }
    val list = activity.findViewById<ViewGroup>(R.id.on_boarding_communities_recycler_view)
    (0 until list.childCount).map { list.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.adapter_onboarding_communities_name).text == "Onboarding Climbers" }.performClick()
    // The tap reaches the server later, so the test waits for a membership that joins this user to
    // this community.
    AppHost.until("the membership") {
      AppHost.server.list("community_memberships").any { m ->
        m.path("attributes").path("user_id").asText() == id && m.path("attributes").path("community_id").asText() == community.path("id").asText()
      }
    }
    tap(activity, R.id.onboarding_next)

    // 4. the status
    AppHost.until("the status step") { shown(activity, R.id.on_boarding_status_input) }
    activity.findViewById<EditText>(R.id.on_boarding_status_input).setText("Climbing on weekends")
    AppHost.idle()
    tap(activity, R.id.onboarding_next)
    AppHost.until("the status on the server") { dana().path("attributes").path("status").asText() == "Climbing on weekends" }

    // 5. invite from the sign-in service's friends, then the contacts list, whose finish leads home
    AppHost.until("the invite step") { shown(activity, R.id.invite_next) }
    // The contacts permission is granted before invite_next, so the step after it finds the
    // permission already given.
    shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
    tap(activity, R.id.invite_next)
    AppHost.until("the contacts list") { shown(activity, R.id.finish) }
    tap(activity, R.id.finish)
    AppHost.until("the home screen") { shown(activity, R.id.bottomNavigation) }
  }

  @Test
  fun aUserWithACoreQuizButNoCommunityIsOnlyAskedForACommunity() {
    val picture = AppHost.server.url + "files/community.png"
    AppHost.server.create("communities", mapOf("name" to "Climbers", "image_url" to picture))
    val user = AppHost.server.create("users", mapOf("facebook_uid" to "fb-onb-eve", "first_name" to "Eve", "gender" to "female",
        "account_status_id" to 4, "email" to "eve@example.com"))
    // The core quiz gets the user's id as its own id, the same key that find("core_quizzes", id)
    // uses in the first test.
    AppHost.server.create("core_quizzes", mapOf("user_id" to user.path("id").asText()), id = user.path("id").asText())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()
    AppHost.signIn(activity, mapOf("id" to "fb-onb-eve", "first_name" to "Eve", "gender" to "female"))

    AppHost.until("the communities step") { shown(activity, R.id.on_boarding_communities_recycler_view) }
    val list = activity.findViewById<ViewGroup>(R.id.on_boarding_communities_recycler_view)
    // The rows arrive after the step shows, so the test waits for at least one before it taps the
    // first.
    AppHost.until("the communities") { list.childCount > 0 }
    list.getChildAt(0).performClick()
    // Compares the two id JsonNodes directly, so both type and value must match.
    AppHost.until("the membership") { AppHost.server.list("community_memberships").any { it.path("attributes").path("user_id") == user.path("id") } }
    tap(activity, R.id.onboarding_next)
    // no email, status nor invite step: those follow only a core quiz taken now
    AppHost.until("the home screen") { shown(activity, R.id.bottomNavigation) }
  }
}

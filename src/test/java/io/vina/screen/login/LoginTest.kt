/*
 * Tests the login flow against the test server that AppHost sets up once per class. Each test
 * signs in with a profile map, then polls the server's users and sessions or the screen's texts
 * until the expected state shows. user finds the one server user whose facebook_uid matches, and
 * hasSession ties a session to that user through the id in the session's user relationship. The
 * cases are a first sign-in that leads to the onboarding, a sign-in while the sign-in screen
 * covers MainActivity, a refused male profile, and a member who goes straight home.
 */
package io.vina.screen.login

import android.view.View
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidHost::class)
class LoginTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /**
   * singleOrNull gives null when no user matches, or when more than one does, so hasSession
   * returns false instead of throwing. Callers that use !! need exactly one match.
   */
  private fun user(facebookId: String) =
    AppHost.server.list("users").singleOrNull { it.path("attributes").path("facebook_uid").asText() == facebookId }

  /** Whether the server holds a session for [facebookId]'s user (it makes the user first, then the session). */
  private fun hasSession(facebookId: String) = user(facebookId)?.let { user ->
    AppHost.server.list("sessions").any { it.path("relationships").path("user").path("data").path("id") == user.path("id") }
  } == true

  @Test
  fun signingInCreatesASessionOnTheServerAndMovesOnToTheOnboarding() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()

    AppHost.signIn(activity, mapOf("id" to "fb-ann", "first_name" to "Ann", "last_name" to "Lee",
        "gender" to "female", "email" to "ann@example.com"))

    // The server's records appear only after the sign-in, so the test waits for them here before
    // it reads the user's name.
    AppHost.until("Ann's session on the server") { hasSession("fb-ann") }
    assertEquals("Ann", user("fb-ann")!!.path("attributes").path("first_name").asText())
    // MainController moves on: a new user starts the onboarding, greeted by name
    AppHost.until("the onboarding") { "Hey Ann!" in AppHost.texts(activity) }
  }

  /** Logging in as on a device, where the sign-in screen stops MainActivity until its result: the login still ends. */
  @Test
  fun signingInWhileTheSignInScreenCoversTheAppStillCreatesTheSessionAndMovesOn() {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    AppHost.idle()

    // covered = main passes the controller of the MainActivity that the sign-in screen covers.
    AppHost.signIn(main.get(), mapOf("id" to "fb-dee", "first_name" to "Dee", "gender" to "female"), covered = main)

    AppHost.until("Dee's session on the server") { hasSession("fb-dee") }
    AppHost.until("the onboarding") { "Hey Dee!" in AppHost.texts(main.get()) }
  }

  @Test
  fun aProfileThatTheServiceRefusesStaysOnTheLoginScreenWithTheCodesMessage() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()

    AppHost.signIn(activity, mapOf("id" to "fb-bob", "first_name" to "Bob", "gender" to "male"))

    // The expected toast comes from the string resource, so the check follows that text wherever
    // it is defined.
    val refused = activity.getString(R.string.login_facebook_failed_male)
    AppHost.until("the refusal") { ShadowToast.getTextOfLatestToast() == refused }
    // Polled, because the login button may show again after the toast has appeared.
    AppHost.until("the login screen again") { activity.findViewById<View>(R.id.loginButton).isShown }
  }

  @Test
  fun aMemberWhoFinishedTheOnboardingGoesStraightHome() {
    val activity = AppHost.home(mapOf("id" to "fb-cleo", "first_name" to "Cleo"))
    // Saves the home screen as a screenshot named "home". The test makes no other check of its
    // own.
    AppHost.screenshot(activity, "home")
  }
}

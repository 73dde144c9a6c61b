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

  @Test
  fun signingInCreatesASessionOnTheServerAndMovesOnToTheOnboarding() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()

    AppHost.signIn(activity, mapOf("id" to "fb-ann", "first_name" to "Ann", "last_name" to "Lee",
        "gender" to "female", "email" to "ann@example.com"))

    fun ann() = AppHost.server.list("users").singleOrNull { it.path("attributes").path("facebook_uid").asText() == "fb-ann" }
    fun session() = ann()?.let { user -> AppHost.server.list("sessions").any { it.path("relationships").path("user").path("data").path("id") == user.path("id") } }
    // the server makes the user first, then the session for them
    AppHost.until("Ann's session on the server") { session() == true }
    assertEquals("Ann", ann()!!.path("attributes").path("first_name").asText())
    // MainController moves on: a new user starts the onboarding, greeted by name
    AppHost.until("the onboarding") { "Hey Ann!" in AppHost.texts(activity) }
  }

  @Test
  fun aProfileThatTheServiceRefusesStaysOnTheLoginScreenWithTheCodesMessage() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()

    AppHost.signIn(activity, mapOf("id" to "fb-bob", "first_name" to "Bob", "gender" to "male"))

    val refused = activity.getString(R.string.login_facebook_failed_male)
    AppHost.until("the refusal") { ShadowToast.getTextOfLatestToast() == refused }
    AppHost.until("the login screen again") { activity.findViewById<View>(R.id.loginButton).isShown }
  }

  @Test
  fun aMemberWhoFinishedTheOnboardingGoesStraightHome() {
    val activity = AppHost.home(mapOf("id" to "fb-cleo", "first_name" to "Cleo"))
    AppHost.screenshot(activity, "home")
  }
}

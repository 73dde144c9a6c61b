package io.vina.screen.login.activate

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AndroidHost::class)
class ActivateAccountTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /** An inactive member signs in; the login covered by the activation screen it opens. */
  private fun activationScreen(main: ActivityController<MainActivity>, id: String, name: String): ActivityController<ActivateAccountActivity> {
    val profile = mapOf("id" to id, "first_name" to name)
    AppHost.member(profile).with("attributes").put("account_status_id", 5)
    AppHost.idle()
    AppHost.signIn(main.get(), profile)
    var intent: Intent? = null
    AppHost.until("the activation screen") {
      intent = shadowOf(main.get()).nextStartedActivity?.takeIf { it.component?.className == ActivateAccountActivity::class.java.name }
      intent != null
    }
    main.pause().stop()
    return Robolectric.buildActivity(ActivateAccountActivity::class.java, intent).setup().also { AppHost.idle() }
  }

  @Test
  fun anInactiveMemberActivatesTheAccountAndGoesOnHome() {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activate = activationScreen(main, "fb-activate-ida", "Ida")
    val user = AppHost.server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-activate-ida" }
    assertTrue(AppHost.texts(activate.get()).any { "Ida" in it })

    activate.get().findViewById<View>(R.id.activate_confirm).performClick()
    AppHost.until("the activation to finish") { activate.get().isFinishing }
    assertEquals("4", user.path("attributes").path("account_status_id").asText())
    activate.pause().stop().destroy()
    main.restart().resume()

    AppHost.until("the home screen") { main.get().findViewById<View>(R.id.bottomNavigation)?.isShown == true }
  }

  @Test
  fun cancellingTheActivationLeavesTheAccountSignedOutOnTheLoginScreen() {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activate = activationScreen(main, "fb-activate-jo", "Jo")

    activate.get().findViewById<View>(R.id.activate_cancel).performClick()
    AppHost.until("the activation screen to close") { activate.get().isFinishing }
    activate.pause().stop().destroy()
    main.restart().resume()
    AppHost.idle()

    assertTrue(main.get().findViewById<View>(R.id.loginButton).isShown)
    // the stored user and session token are gone
    val preferences = PreferenceManager.getDefaultSharedPreferences(main.get())
    assertEquals(null, preferences.getString("user", null))
    assertEquals(null, preferences.getString("token", null))
  }
}

/*
 * Tests the screen that an inactive member reaches after signing in. Robolectric only records the
 * activities an app starts, so the test moves MainActivity and ActivateAccountActivity through
 * their lifecycles by hand. activationScreen marks the member, signs in, catches the intent that
 * MainActivity started and builds the activation screen from it. close reverses that. Both choose
 * between pausing only and pausing and stopping by calling translucent. The tests then check the
 * server status, the stored user and the token, or that cancelling clears them.
 */
package io.vina.screen.login.activate

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.model.User
import io.vina.shared.module.ApiModule
import io.vina.shared.module.PreferenceModule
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

  /**
   * An inactive member signs in; the activation screen it opens covers the login, and MainActivity
   * goes as Android takes it for that screen's window: paused, and stopped too unless the window
   * is translucent.
   */
  private fun activationScreen(main: ActivityController<MainActivity>, id: String, name: String): ActivityController<ActivateAccountActivity> {
    val profile = mapOf("id" to id, "first_name" to name)
    // With account_status_id set to 5 before the sign-in, the sign-in starts the activation
    // screen, which the loop below waits for.
    AppHost.member(profile).with("attributes").put("account_status_id", 5)
    AppHost.idle()
    AppHost.signIn(main.get(), profile)
    var intent: Intent? = null
    AppHost.until("the activation screen") {
      // Each nextStartedActivity call removes one intent. takeIf drops the intents for other
      // screens, so the loop reads on until the activation intent turns up.
      intent = shadowOf(main.get()).nextStartedActivity?.takeIf { it.component?.className == ActivateAccountActivity::class.java.name }
      intent != null
    }
    // MainActivity pauses before the new screen is built, in the order Android uses. It is stopped
    // only after that screen is set up.
    main.pause()
    val activate = Robolectric.buildActivity(ActivateAccountActivity::class.java, intent).setup()
    if (!translucent(activate.get())) main.stop()
    AppHost.idle()
    return activate
  }

  /** The activation screen closes: MainActivity comes back (restarted if it was stopped), then the screen stops. */
  private fun close(main: ActivityController<MainActivity>, activate: ActivityController<ActivateAccountActivity>) {
    activate.pause()
    // A translucent screen left MainActivity only paused, so resume alone is enough. Otherwise it
    // was stopped and needs restart first.
    if (translucent(activate.get())) main.resume() else main.restart().resume()
    // The activation screen stops and is destroyed only after MainActivity is back, as when
    // Android finishes the top activity.
    activate.stop().destroy()
  }

  /**
   * Reads the one requested attribute, at index 0, from the activity's theme, with false when it
   * is unset. recycle frees the TypedArray after the read.
   */
  private fun translucent(activity: Activity): Boolean =
    activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run { getBoolean(0, false).also { recycle() } }

  @Test
  fun anInactiveMemberActivatesTheAccountAndGoesOnHome() {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activate = activationScreen(main, "fb-activate-ida", "Ida")
    val user = AppHost.server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-activate-ida" }
    assertTrue(AppHost.texts(activate.get()).any { "Ida" in it })

    activate.get().findViewById<View>(R.id.activate_confirm).performClick()
    // isFinishing turns true once the screen finishes itself. Only then does close run the
    // lifecycle steps.
    AppHost.until("the activation to finish") { activate.get().isFinishing }
    close(main, activate)

    val tabs = listOf(R.id.bottom_navigation_cards, R.id.bottom_navigation_chat, R.id.bottom_navigation_zine,
        R.id.bottom_navigation_plans, R.id.bottom_navigation_profile)
    AppHost.until("home with its five tabs") { tabs.all { AppHost.shown(main.get(), it) } }
    // After activation the server record reads "4", while the stored user below reads Active.
    assertEquals("4", user.path("attributes").path("account_status_id").asText())
    // the session kept: the stored user, active (as the next start reads it), and a token the server holds for her
    val preferences = PreferenceManager.getDefaultSharedPreferences(main.get())
    // Reads the stored user through the app's own modules and converter, the same way a next start
    // reads it.
    val stored = PreferenceModule().provideUserPreference(preferences, ApiModule().provideResourceConverter()).get()
    assertEquals(user.path("id").asText(), stored?.id())
    assertEquals(User.AccountStatus.Active, stored?.accountStatus)
    val token = PreferenceModule().provideTokenPreference(preferences).get()
    assertTrue(AppHost.server.list("sessions").any {
      it.path("attributes").path("auth_token").asText() == token && it.path("relationships").path("user").path("data").path("id") == user.path("id")
    })
  }

  @Test
  fun cancellingTheActivationLeavesTheAccountSignedOutOnTheLoginScreen() {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activate = activationScreen(main, "fb-activate-jo", "Jo")

    activate.get().findViewById<View>(R.id.activate_cancel).performClick()
    AppHost.until("the activation screen to close") { activate.get().isFinishing }
    close(main, activate)
    AppHost.idle()

    assertTrue(main.get().findViewById<View>(R.id.loginButton).isShown)
    // the stored user and session token are gone
    val preferences = PreferenceManager.getDefaultSharedPreferences(main.get())
    // Reads the raw "user" and "token" keys. null means the cancel removed them.
    assertEquals(null, preferences.getString("user", null))
    assertEquals(null, preferences.getString("token", null))
  }
}

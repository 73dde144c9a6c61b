package io.vina.screen.login.activate

import android.content.Intent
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

@RunWith(AndroidHost::class)
class ActivateAccountTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun anInactiveMemberActivatesTheAccountAndGoesOnHome() {
    val profile = mapOf("id" to "fb-activate-ida", "first_name" to "Ida")
    val user = AppHost.member(profile)
    user.with("attributes").put("account_status_id", 5)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    AppHost.idle()
    AppHost.signIn(main.get(), profile)

    var intent: Intent? = null
    AppHost.until("the activation screen") {
      intent = shadowOf(main.get()).nextStartedActivity?.takeIf { it.component?.className == ActivateAccountActivity::class.java.name }
      intent != null
    }
    main.pause().stop() // the activation screen covers the login
    val activate = Robolectric.buildActivity(ActivateAccountActivity::class.java, intent).setup()
    AppHost.idle()
    assertTrue(AppHost.texts(activate.get()).any { "Ida" in it })

    activate.get().findViewById<View>(R.id.activate_confirm).performClick()
    AppHost.until("the activation to finish") { activate.get().isFinishing }
    assertEquals("4", user.path("attributes").path("account_status_id").asText())
    activate.pause().stop().destroy()
    main.restart().resume()

    AppHost.until("the home screen") { main.get().findViewById<View>(R.id.bottomNavigation)?.isShown == true }
  }
}

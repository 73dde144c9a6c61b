package io.vina.host

import android.view.View
import io.vina.R
import io.vina.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as Android does it: the Application from the manifest (VinaApp), then the launcher
 * MainActivity created, started and resumed. Prints the texts on the screen and saves a
 * screenshot (target/screenshots/start.png). Logged out, that is the login screen.
 */
@RunWith(AndroidHost::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun loggedOutTheAppOpensOnTheLoginScreen() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()

    val texts = AppHost.texts(activity)
    println("Screen: $texts")
    println("Screenshot: ${AppHost.screenshot(activity, "start").absolutePath}")
    assertTrue("the sign-in button", activity.findViewById<View>(R.id.loginButton).isShown)
    assertTrue(texts.toString(), "No Facebook? Sign up with email" in texts)
  }
}

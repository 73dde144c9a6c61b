/*
 * Checks that a member with a location who reaches home sees the tutorial card over the stack, and
 * that the card goes away on its finish button. The member and a location are created on the
 * server first, and the sign-in is then done by hand. The card view is looked up once and kept, so
 * the last wait checks that same view is no longer shown.
 */
package io.vina.screen.tutorial

import android.view.View
import io.vina.R
import io.vina.activity.MainActivity
import org.robolectric.Robolectric
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHost::class)
class TutorialTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun theTutorialShowsOverTheFirstCardStackAndGoesOnGotIt() {
    val user = AppHost.member(mapOf("id" to "fb-tut-kim", "first_name" to "Kim"))
    // This location row carries a full address and coordinates, unlike the rows StackHost creates.
    AppHost.server.create("locations", mapOf("user_id" to user.path("id").asText(), "city" to "Austin",
        "current_location" to "Austin, TX", "current_location_type_id" to 2, "latitude" to 30.27, "longitude" to -97.74))
    // signs in as AppHost.home does, for this member with a location
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Letting the activity settle before signing in means the sign-in starts from a screen that
    // has finished setting up.
    AppHost.idle()
    AppHost.signIn(home, mapOf("id" to "fb-tut-kim", "first_name" to "Kim"))
    AppHost.until("the home screen") { home.findViewById<View>(R.id.bottomNavigation)?.isShown == true }
    val card = home.findViewById<View>(R.id.tutorial_card)
    // The wait needs both the card and its finish button to be on screen, not just laid out.
    AppHost.until("the tutorial") { card.isShown && home.findViewById<View>(R.id.tutorial_finish)?.isShown == true }
    assertTrue("Swipe right to say hey, left to skip." in AppHost.texts(home))
    home.findViewById<View>(R.id.tutorial_finish).performClick()
    // isShown turns false when the card or any of its parents is hidden.
    AppHost.until("the tutorial gone") { !card.isShown }
  }
}

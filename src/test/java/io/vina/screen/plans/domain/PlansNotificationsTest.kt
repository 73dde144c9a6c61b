/*
 * Checks, with Robolectric and a shared test server, that the home screen subscribes the app's
 * PubNub client to three plan channels and that logging out empties that subscription. Each
 * channel name ends in the user's pubnub_username. logOut reaches logout the way a person would:
 * the profile tab, its settings button, then the settings list. It uses find, a depth-first search
 * for a shown view that matches a predicate, to locate the "Log out" text, then clicks the whole
 * row that holds it.
 */
package io.vina.screen.plans.domain

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import io.vina.R
import io.vina.app.VinaApp
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.settings.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class PlansNotificationsTest {
  /**
   * Runs once before any test in the class, so all tests share one server; each test therefore
   * uses its own user id.
   */
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  /**
   * Returns the first shown view, in depth-first pre-order, for which match holds. A view that
   * matches but is hidden is skipped while its children are still searched. The type parameter is
   * neither checked nor cast, so callers test the type inside match.
   */
  private fun <T : View> find(root: View, match: (View) -> Boolean): View? {
    if (match(root) && root.isShown) return root
    // The non-local return inside forEach leaves find as soon as any child subtree yields a match.
    if (root is android.view.ViewGroup) (0 until root.childCount).forEach { i -> find<T>(root.getChildAt(i), match)?.let { return it } }
    return null
  }

  private fun logOut(home: Activity) {
    home.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the profile's settings button") { home.findViewById<View>(R.id.vt_account_header_settings)?.isShown == true }
    home.findViewById<View>(R.id.vt_account_header_settings).performClick()
    // Robolectric records started activities instead of launching them, so the settings screen is
    // built from the intent that the settings button started.
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
    until("the settings list") { (list.adapter?.itemCount ?: 0) > 0 }
    // Scrolling to the last position makes the recycler bind the rows at the end of the list,
    // where the log-out row is then searched for.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    until("the log out row") { find<TextView>(list) { it is TextView && it.text == "Log out" } != null }
    var row = find<TextView>(list) { it is TextView && it.text == "Log out" }!!
    // Climbs from the matched text view to the recycler's direct child, the whole row, which is
    // the view that is clicked.
    while (row.parent !== list) row = row.parent as View
    row.performClick()
    until("the settings closed") { settings.isFinishing }
  }

  /**
   * On the home screen the app listens on the member's plan channels (created, updated, invited),
   * named after the member's PubNub name; logging out leaves them.
   */
  @Test fun planChannelsAreJoinedAtHomeAndLeftAtLogout() {
    val home = AppHost.home(mapOf("id" to "fb-plans-pn-hal", "first_name" to "Hal"))
    val pubnub = (home.application as VinaApp).pubnub
    // The user is looked up by its facebook_uid; single fails the test if no user, or more than
    // one, has that uid.
    val name = server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-plans-pn-hal" }
        .path("attributes").path("pubnub_username").asText()
    // Comparing as sets ignores the order of subscription, and a channel subscribed twice would
    // count once.
    assertEquals(setOf("plans-create-$name", "plans-update-$name", "plan_invitations-create-$name"), pubnub.subscribedChannels.toSet())

    logOut(home)
    until("the login screen") { home.findViewById<View>(R.id.loginButton)?.isShown == true }
    // Compared as a list, so after logout the client must hold no channel at all.
    assertEquals(emptyList<String>(), pubnub.subscribedChannels)
  }
}

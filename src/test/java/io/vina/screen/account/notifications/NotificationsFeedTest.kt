/*
 * Tests the notifications feed on the account page. Friendships that other members make through
 * the server API appear as lines. A hidden push handed to the messaging service makes the open
 * feed reload, and lines are listed newest first. Tapping a line opens the profile of the member
 * it is about. A new member's feed shows the empty text.
 */
package io.vina.screen.account.notifications

import android.view.View
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.account.AccountScreens
import io.vina.screen.profile.ProfileActivity
import io.vina.shared.notifications.GcmService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class NotificationsFeedTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /** [who] adds the user [friend] as a friend through the server, which records it in their feed. */
  private fun addFriend(uid: String, who: String, friend: String) {
    // Each sender signs in for a token of its own, so the friendship is created as that member,
    // with friend_id set to Ann's server id.
    val token = AccountScreens.session(uid, who)
    AccountScreens.call("POST", "friendships", """{"data":{"type":"friendships","attributes":{"friend_id":"$friend"}}}""", token)
  }

  @Test
  fun theFeedShowsWhatHappenedIsRefreshedOnAPushAndOpensWhatAnItemIsAbout() {
    val activity = AccountScreens.home("fb-feed-ann", "Ann")
    val ann = AppHost.userId("fb-feed-ann")
    // Bob's friendship exists before the account tab opens, so the feed's first load already holds
    // his line.
    addFriend("fb-feed-bob", "Bob", ann)
    AccountScreens.openAccount(activity)

    activity.findViewById<View>(R.id.settings_app_bar_notifications).performClick()
    AppHost.until("Bob's line in the feed") { "Bob added you as a friend" in AppHost.texts(activity) }

    // Without this gap, both lines could share a time and the newest-first order asserted below
    // might not hold.
    Thread.sleep(1_000) // the feed's times are in seconds: Cleo's line comes a second later
    addFriend("fb-feed-cleo", "Cleo", ann)
    // The feed is not reopened, so Cleo's line showing up afterwards shows that this message alone
    // led to a reload.
    Robolectric.buildService(GcmService::class.java).create().get()
        .onMessageReceived(RemoteMessage("YOUR_GCM_SENDER_ID", mapOf("hidden" to "true")))
    AppHost.until("Cleo's line after the push") { "Cleo added you as a friend" in AppHost.texts(activity) }
    // Only the friendship lines are kept, and Cleo's newer line must come first.
    assertEquals(listOf("Cleo added you as a friend", "Bob added you as a friend"),
        AppHost.texts(activity).filter { it.endsWith("as a friend") })

    AccountScreens.tap(activity, "Bob added you as a friend")
    // The tap starts ProfileActivity with Bob's server id in its extra.
    val opened = shadowOf(activity).nextStartedActivity
    assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
    assertEquals(AppHost.userId("fb-feed-bob"), opened.getStringExtra("profile-activity-id"))
  }

  @Test
  fun aNewMembersFeedSaysThereIsNothingYet() {
    val activity = AccountScreens.openAccount(AccountScreens.home("fb-feed-dee", "Dee"))
    activity.findViewById<View>(R.id.settings_app_bar_notifications).performClick()
    // Dee has no friendships or other events, so her feed shows the empty-feed string.
    AppHost.until("the empty feed") { activity.getString(R.string.notifications_feed_empty) in AppHost.texts(activity) }
  }
}

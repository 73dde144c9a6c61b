/*
 * Tests the communities screen reached from the account page: tapping a community the member is
 * not in joins it, and tapping one she is in leaves it. Each test waits for the server's
 * membership records to change, then checks the account page. The screen is built from the intent
 * the account page recorded, so both activities exist at once, and finishing the screen returns to
 * the account page.
 */
package io.vina.screen.account.communities

import android.app.Activity
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHost::class)
class AccountCommunitiesTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /**
   * Turns a user's membership records into community names through each record's community_id; the
   * !! fails if a membership names a community that is missing from the server.
   */
  private fun memberships(user: String) = AppHost.server.list("community_memberships")
      .filter { it.path("attributes").path("user_id").asText() == user }
      .map { AppHost.server.find("communities", it.path("attributes").path("community_id").asText())!!.path("attributes").path("name").asText() }

  /** From the account page's button, the screen where communities are joined and left. */
  private fun openCommunities(account: Activity): Activity {
    AccountScreens.tap(account, account.getString(R.string.account_section_communities_button_title))
    val intent = shadowOf(account).nextStartedActivity
    // Robolectric records starts without running them, so the screen is built from the recorded
    // intent and taken through create, start and resume.
    return Robolectric.buildActivity(AccountCommunitiesActivity::class.java, intent).setup().get()
  }

  @Test
  fun joiningAndLeavingCommunitiesReachesTheServerAndMyAccount() {
    // Hikers is added beside the communities vinaCommunity makes; Ann is expected to start as a
    // member of Runners, which she leaves below.
    AccountScreens.vinaCommunity("Hikers")
    val account = AccountScreens.openAccount(AccountScreens.home("fb-comm-ann", "Ann"))
    val ann = AppHost.userId("fb-comm-ann")
    val screen = openCommunities(account)
    AppHost.until("the communities") { "Hikers" in AppHost.texts(screen) }

    AccountScreens.tap(screen, "Hikers")
    AppHost.until("Hikers joined on the server") { "Hikers" in memberships(ann) }
    AccountScreens.tap(screen, "Runners")
    AppHost.until("Runners left on the server") { "Runners" !in memberships(ann) }
    // After the join and the leave, Hikers is her only membership.
    assertEquals(listOf("Hikers"), memberships(ann))
    screen.finish()
    AppHost.until("my communities on the account page") {
      AccountScreens.find(account, "Hikers").isShown
    }
  }

  @Test
  fun leavingMyLastCommunityLeavesMyAccountWithNone() {
    AccountScreens.vinaCommunity()
    val account = AccountScreens.openAccount(AccountScreens.home("fb-comm-bea", "Bea"))
    val bea = AppHost.userId("fb-comm-bea")
    // single() also asserts that Bea starts with exactly one membership.
    val only = memberships(bea).single()
    val screen = openCommunities(account)
    AppHost.until("the communities") { only in AppHost.texts(screen) }

    AccountScreens.tap(screen, only)
    AppHost.until("the membership gone from the server") { memberships(bea).isEmpty() }
    screen.finish()
    // find throws if the empty-communities text never appears, so this line is the assertion.
    AccountScreens.find(account, account.getString(R.string.account_section_communities_empty))
  }
}

package io.vina.screen.myvinas

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.befriend
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import io.vina.screen.chat.message.MessageActivity
import io.vina.screen.myvinas.activity.MyVinasActivity
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidHost::class)
@Config(qualifiers = "h2000dp")
class MyVinasTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  private fun id(user: ObjectNode) = user.path("id").asText()

  private fun member(uid: String, name: String) = AppHost.member(mapOf("id" to uid, "first_name" to name))
      .also { (it.path("attributes") as ObjectNode).put("status", "Hi, I'm $name") }

  private fun ditto(a: ObjectNode, b: ObjectNode) {
    server.create("matches", mapOf("swiper_id" to id(a), "swipee_id" to id(b), "liked" to true, "ditto" to true))
    server.create("matches", mapOf("swiper_id" to id(b), "swipee_id" to id(a), "liked" to true, "ditto" to true))
  }

  /** Home, the account tab, its friends count [count] tapped: the friends lists open; waits for [shown]. */
  private fun myVinas(uid: String, name: String, count: String, shown: String): Activity {
    val home = AppHost.home(mapOf("id" to uid, "first_name" to name))
    shadowOf(home).clearNextStartedActivities()
    home.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the account's friends count") {
      home.findViewById<TextView>(R.id.vt_settings_vinas_matches_heys_vinas)?.takeIf { it.isShown }?.text?.toString() == count
    }
    home.findViewById<View>(R.id.vt_settings_vinas_matches_heys_vinas).performClick()
    val intent = shadowOf(home).nextStartedActivity
    assertEquals(MyVinasActivity::class.java.name, intent.component!!.className)
    val screen = Robolectric.buildActivity(MyVinasActivity::class.java, intent).setup().get()
    until("the friends list") { shown in texts(screen) }
    return screen
  }

  /** The shown view with [text] in the list, or the row around it that takes taps. */
  private fun tap(activity: Activity, text: String, id: Int? = null) {
    if (id == null) return AppHost.tap(activity, text)
    val view = AppHost.withText(activity.window.decorView, text) ?: throw AssertionError("No \"$text\" in ${texts(activity)}")
    AppHost.tap((view.parent as View).findViewById(id))
  }

  /** The profile that the name [name] in the lists opens. */
  private fun profile(screen: Activity, name: String): Activity {
    tap(screen, name)
    val intent = shadowOf(screen).nextStartedActivity
    assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
  }

  /**
   * The friends count opens the lists: the friends only, with a row to add more; that row shows
   * the matches (dittos), then the sign-in service's friends on the app, then the contacts, each
   * under its title, none of them a friend already.
   */
  @Test
  fun theFriendsCountOpensFriendsThenMatchesAndFacebookFriendsInSections() {
    val ann = member("fb-vinas-ann", "Ann")
    befriend(ann, member("fb-vinas-bo", "Bo"))
    ditto(ann, member("fb-vinas-cy", "Cy"))
    member("fb-vinas-di", "Di")
    server.signIn.friends = listOf(mapOf("id" to "fb-vinas-di", "name" to "Di"))
    val screen = myVinas("fb-vinas-ann", "Ann", count = "1", shown = "Bo")
    assertTrue("Add friends" in texts(screen))
    assertFalse("Cy" in texts(screen))

    tap(screen, "Add friends")
    until("the other sections") { "Di" in texts(screen) }
    AppHost.screenshot(screen, "myvinas-sections")
    val r = screen.resources
    assertEquals(listOf("Bo", r.getString(R.string.my_vinas_matches_title), r.getString(R.string.my_vinas_matches_subtitle), "Cy", "Add",
        r.getString(R.string.my_vinas_facebook_title), r.getString(R.string.my_vinas_facebook_subtitle), "Di", "Add",
        r.getString(R.string.my_vinas_contacts_title), r.getString(R.string.my_vinas_contacts_empty_not_granted),
        r.getString(R.string.my_vinas_contacts_empty_button)),
        texts(screen).dropWhile { it != "Bo" }.filter { it != "Add friends" })
  }

  /**
   * Typed after the other sections opened (which rebuilds them), a search shows the people it
   * matches, with each letter drawing the list once: no earlier sections drawn over it.
   */
  @Test
  fun aSearchAfterTheSectionsOpenedDrawsOnlyTheMatchingPeople() {
    val pia = member("fb-vinas-pia", "Pia")
    befriend(pia, member("fb-vinas-quin", "Quin"))
    member("fb-vinas-rex", "Rex")
    server.signIn.friends = listOf(mapOf("id" to "fb-vinas-rex", "name" to "Rex"))
    val screen = myVinas("fb-vinas-pia", "Pia", count = "1", shown = "Quin")
    tap(screen, "Add friends")
    until("the other sections") { "Rex" in texts(screen) }
    AppHost.later(1000)

    val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
    menu.performIdentifierAction(R.id.searchView, 0)
    AppHost.later(1000)
    var draws = 0
    screen.findViewById<RecyclerView>(R.id.my_vinas_recycler).adapter!!
        .registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { draws++ } })
    (menu.findItem(R.id.searchView).actionView as SearchView).setQuery("R", false)
    until("the search's result") { "Quin" !in texts(screen) }
    AppHost.later(1000)
    assertEquals(listOf(screen.getString(R.string.my_vinas_facebook_title), "Rex", "Add"),
        texts(screen).dropWhile { it != screen.getString(R.string.my_vinas_facebook_title) })
    assertEquals(1, draws)
  }

  /** With no friends, matches nor Facebook friends, each section says so and offers its way on. */
  @Test
  fun emptyListsShowEachSectionsEmptyState() {
    server.signIn.friends = emptyList()
    val screen = myVinas("fb-vinas-eve", "Eve", count = "0", shown = "No VINAs yet")
    val r = screen.resources
    assertEquals(listOf("No VINAs yet", r.getString(R.string.my_vinas_matches_title), r.getString(R.string.my_vinas_matches_subtitle),
        r.getString(R.string.my_vinas_matches_empty_text), r.getString(R.string.my_vinas_matches_empty_button),
        r.getString(R.string.my_vinas_facebook_title), r.getString(R.string.my_vinas_facebook_subtitle),
        r.getString(R.string.my_vinas_facebook_empty_text), r.getString(R.string.my_vinas_facebook_empty_button),
        r.getString(R.string.my_vinas_contacts_title), r.getString(R.string.my_vinas_contacts_empty_not_granted),
        r.getString(R.string.my_vinas_contacts_empty_button)),
        texts(screen).dropWhile { it != "No VINAs yet" })
  }

  /** A friend's remove button ends the friendship on the server, and the list shows no friends. */
  @Test
  fun removingAFriendEndsTheFriendship() {
    val fay = member("fb-vinas-fay", "Fay")
    val friendship = befriend(fay, member("fb-vinas-gus", "Gus"))
    server.signIn.friends = emptyList()
    val screen = myVinas("fb-vinas-fay", "Fay", count = "1", shown = "Gus")

    tap(screen, "Gus", id = R.id.my_vinas_matched_remove)
    until("the friendship gone from the server") { server.find("friendships", id(friendship)) == null }
    until("no friends listed") { "No VINAs yet" in texts(screen) }
    assertFalse("Gus" in texts(screen))
  }

  /** A friend's name opens their profile, with their status; a friend is no stranger: no hey or skip. */
  @Test
  fun aFriendsNameOpensTheirProfile() {
    val hal = member("fb-vinas-hal", "Hal")
    val ida = member("fb-vinas-ida", "Ida")
    befriend(hal, ida)
    server.signIn.friends = emptyList()
    val screen = myVinas("fb-vinas-hal", "Hal", count = "1", shown = "Ida")

    val profile = profile(screen, "Ida")
    until("Ida's profile") { "Hi, I'm Ida" in texts(profile) }
    assertFalse(profile.findViewById<View>(R.id.profile_bottom_content).isShown)
  }

  /**
   * A match's profile (from the matches section) offers a message, which starts a conversation
   * with them on the server, and a plan, which opens the new plan screen with them chosen.
   */
  @Test
  fun aMatchsProfileOffersAMessageAndAPlanWithThem() {
    val lu = member("fb-vinas-lu", "Lu")
    val mo = member("fb-vinas-mo", "Mo")
    ditto(lu, mo)
    server.signIn.friends = emptyList()
    val screen = myVinas("fb-vinas-lu", "Lu", count = "0", shown = "Mo")

    val profile = profile(screen, "Mo")
    until("the match's actions") { profile.findViewById<View>(R.id.profile_actions_layout)?.isShown == true }
    AppHost.tap(profile.findViewById(R.id.profile_actions_plan))
    val plan = shadowOf(profile).nextStartedActivity
    assertEquals(NewPlanActivity::class.java.name, plan.component!!.className)
    assertEquals(listOf(id(mo)), plan.getStringArrayExtra("new-plan-people")!!.toList())

    AppHost.tap(profile.findViewById(R.id.profile_actions_message))
    until("the conversation on the server") { server.list("conversations").any { it.path("attributes").path("user_id").asText() == id(lu) } }
    val conversation = server.list("conversations").single { it.path("attributes").path("user_id").asText() == id(lu) }
    assertTrue(conversation.toString(), conversation.path("attributes").path("participants").any { it.asText() == "user-fb-vinas-mo" })
    until("the conversation screen") { shadowOf(profile).nextStartedActivity?.component?.className == MessageActivity::class.java.name }
  }

  /**
   * A Facebook friend's profile is a stranger's: its hey (the stack's options) sends a like to
   * the server and the profile closes.
   */
  @Test
  fun aStrangersProfileFromTheListsSendsAHey() {
    val jo = member("fb-vinas-jo", "Jo")
    val kit = member("fb-vinas-kit", "Kit")
    server.signIn.friends = listOf(mapOf("id" to "fb-vinas-kit", "name" to "Kit"))
    val screen = myVinas("fb-vinas-jo", "Jo", count = "0", shown = "Kit")

    val profile = profile(screen, "Kit")
    until("the hey button") { profile.findViewById<View>(R.id.hey_button)?.isShown == true }
    profile.findViewById<View>(R.id.hey_button).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the hey overlay fades in
    until("the like on the server") { server.list("matches").any {
      it.path("attributes").path("swiper_id").asText() == id(jo) && it.path("attributes").path("swipee_id").asText() == id(kit) &&
          it.path("attributes").path("liked").asBoolean() } }
    until("the profile closed") { profile.isFinishing }
  }
}

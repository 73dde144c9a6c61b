/*
 * Drives the card stack through real touch input against the test server, with the setup helpers
 * from StackHost. Each test builds its members on the server first, then signs one of them in and
 * polls with until, because swipes, reports and blocks reach the server asynchronously. The tests
 * cover likes and passes, refilling and the empty state, question cards that come before people,
 * mutual likes that open the match screen, and the card menu.
 */
package io.vina.screen.stack

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.until
import io.vina.screen.stack.StackHost.cardNames
import io.vina.screen.stack.StackHost.match
import io.vina.screen.stack.StackHost.newcomer
import io.vina.screen.stack.StackHost.person
import io.vina.screen.stack.StackHost.signIn
import io.vina.screen.stack.StackHost.swipe
import io.vina.screen.stack.ditto.activity.DittoScreenActivity
import io.vina.screen.stack.menu.CardMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidHost::class)
class StackTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun swipingRightLikesLeftPassesAndTheEmptiedStackRefills() {
    // The newcomer has already passed on everyone on the server, so only the two members created
    // after it can appear in its stack.
    val ann = newcomer("fb-stack-ann", "Ann")
    val bob = person("fb-stack-bob", "Bob")
    val cy = person("fb-stack-cy", "Cy")
    val activity = signIn(ann)
    // cardNames lists the top card first, so this expects Bob's card on top with Cy's under it.
    until("Bob's and Cy's cards") { cardNames(activity) == listOf("Bob", "Cy") }
    assertTrue("Hi, I'm Bob" in AppHost.texts(activity))

    swipe(activity, right = true)
    // The like is sent asynchronously, so the test polls the server's matches until the row exists
    // before reading its liked flag.
    until("the like on the server") { match(ann, bob) != null }
    assertEquals(true, match(ann, bob)!!.path("attributes").path("liked").asBoolean())
    assertEquals(listOf("Cy"), cardNames(activity))

    // Dee is created after sign-in, so she can only appear once the stack empties and loads again
    // from the server.
    person("fb-stack-dee", "Dee")
    swipe(activity, right = false)
    until("the pass on the server") { match(ann, cy) != null }
    assertEquals(false, match(ann, cy)!!.path("attributes").path("liked").asBoolean())
    // The refill is polled because it starts only after the last card is swiped and the server has
    // answered.
    until("the stack refilled") { cardNames(activity) == listOf("Dee") }
  }

  @Test
  fun aStackWithNobodyNewShowsTheEmptyState() {
    // A newcomer created with nobody after it has nobody left to see.
    val activity = signIn(newcomer("fb-stack-eve", "Eve"))
    val none = activity.getString(R.string.cards_stack_empty_none)
    until("the empty state") { none in AppHost.texts(activity) }
    // No visible card carries a first name once the empty state shows.
    assertEquals(emptyList<String>(), cardNames(activity))
  }

  /** A member who left their status empty is asked for it on the stack; a right swipe saves the answer. */
  @Test
  fun aQuestionCardAnsweredFromTheStackIsSaved() {
    // An empty status leaves a field for the stack to ask about, and passing on everyone else
    // leaves only members created from here on.
    val kim = person("fb-stack-kim", "Kim", status = "").also { StackHost.seenEveryone(it) }
    person("fb-stack-lea", "Lea") // the server asks questions only before people
    val activity = signIn(kim)
    // The question card has no first-name view, so it is found by its "Status" text rather than
    // through cardNames.
    until("the status question") { "Status" in AppHost.texts(activity) }
    // topView is the question card here, and the answer is typed into its input before the right
    // swipe sends it.
    StackHost.stack(activity).topView.findViewById<EditText>(R.id.card_input_body).setText("Out running")
    swipe(activity, right = true)
    until("the status on the server") { kim.path("attributes").path("status").asText() == "Out running" }
  }

  /** The stack's questions come before its people: after the last person the stack is empty, not blank. */
  @Test
  fun aMemberWithEmptyFieldsSeesTheEmptyStateAfterTheLastPerson() {
    // This is the same setup as the question test: an empty status, with one person created after.
    val max = person("fb-stack-max", "Max", status = "").also { StackHost.seenEveryone(it) }
    val ned = person("fb-stack-ned", "Ned")
    val activity = signIn(max)
    // Both cards must be loaded before swiping, because cardNames sees only Ned while the question
    // card sits on top.
    until("the status question and Ned's card") { "Status" in AppHost.texts(activity) && cardNames(activity) == listOf("Ned") }
    // The first left swipe passes the question card and the second passes Ned's card, which leaves
    // nothing in the stack.
    swipe(activity, right = false)
    swipe(activity, right = false)
    until("the pass on the server") { match(max, ned) != null }
    // The empty view must show instead of a blank stack once both the questions and the people are
    // used up.
    until("the empty state") { AppHost.shown(activity, R.id.stack_empty) }
    assertEquals(emptyList<String>(), cardNames(activity))
  }

  @Test
  fun aLikeBackOpensTheMatchScreenAndMarksTheDittoForBoth() {
    val fay = person("fb-ditto-fay", "Fay")
    val gus = person("fb-ditto-gus", "Gus")
    // Gus is excluded, so Fay's stack holds only him.
    StackHost.seenEveryone(fay, gus)
    // Gus has already liked Fay, so Fay's right swipe makes the like mutual.
    server.create("matches", mapOf("swiper_id" to gus.path("id").asText(), "swipee_id" to fay.path("id").asText(), "liked" to true))
    val activity = signIn(fay)
    until("Gus's card") { cardNames(activity) == listOf("Gus") }

    swipe(activity, right = true)
    // The peek leaves the intent recorded, so the next line can still take it.
    until("the match screen") { shadowOf(activity).peekNextStartedActivity() != null }
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(DittoScreenActivity::class.java.name, intent.component!!.className)
    // Both rows carry the ditto flag, the like Fay just sent and the like Gus sent before.
    assertTrue(match(fay, gus)!!.path("attributes").path("ditto").asBoolean())
    assertTrue(match(gus, fay)!!.path("attributes").path("ditto").asBoolean())

    // The screen is built from the recorded intent so that it gets the extras the stack passed to
    // it.
    val dittoScreen = Robolectric.buildActivity(DittoScreenActivity::class.java, intent).setup()
    val ditto = dittoScreen.get()
    until("the match screen's actions") { ditto.findViewById<View>(R.id.ditto_loading).visibility == View.GONE }
    assertTrue("You and Gus want to meet!" in AppHost.texts(ditto))
    // left for another app and opened again, the screen asks for no second conversation
    val conversations = server.list("conversations").size
    // This takes the screen through the lifecycle of leaving the app and coming back, so its
    // start-up work runs a second time.
    dittoScreen.pause().stop().restart().resume()
    AppHost.later(1000)
    until("the match screen's actions") { ditto.findViewById<View>(R.id.ditto_loading).visibility == View.GONE }
    // An unchanged count shows that the second resume created no conversation on the server.
    assertEquals(conversations, server.list("conversations").size)
    ditto.findViewById<View>(R.id.ditto_button_skip).performClick()
    AppHost.idle()
    assertTrue(ditto.isFinishing)
  }

  @Test
  fun theCardMenuReportsAPersonAndBlockingTakesThemOffTheStack() {
    val hal = newcomer("fb-menu-hal", "Hal")
    val ida = person("fb-menu-ida", "Ida")
    person("fb-menu-jo", "Jo")
    // The cast gives access to supportFragmentManager, which is where the menu fragment is looked
    // up.
    val activity = signIn(hal) as AppCompatActivity
    until("Ida's and Jo's cards") { cardNames(activity) == listOf("Ida", "Jo") }
    // Each call opens the menu from whatever card is on top at that moment and returns the
    // fragment tagged "card_menu_stack".
    fun menu(): CardMenu {
      StackHost.stack(activity).topView.findViewById<View>(R.id.card_menu).performClick()
      AppHost.idle()
      return activity.supportFragmentManager.findFragmentByTag("card_menu_stack") as CardMenu
    }

    menu().dialog.findViewById<View>(R.id.button_report).performClick()
    // The report button opens an AlertDialog, and the test fills its input with the report text.
    val report = ShadowDialog.getLatestDialog() as AlertDialog
    report.findViewById<AutoCompleteTextView>(R.id.input)!!.setText("Rude")
    report.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // The report is matched by reportee, and its text is then read from the last report on the
    // server.
    until("the report on the server") { server.list("reports").any { it.path("attributes").path("reportee_id").asText() == ida.path("id").asText() } }
    assertEquals("Rude", server.list("reports").last().path("attributes").path("report_text").asText())

    // The second menu opens from the current top card, and the wait below for Jo alone shows that
    // blocking took the reported member off the stack.
    menu().dialog.findViewById<View>(R.id.button_block).performClick()
    until("Ida off the stack") { cardNames(activity) == listOf("Jo") }
    until("the block on the server") { server.list("blocked_users").any {
      it.path("attributes").path("blockee_id").asText() == ida.path("id").asText() && it.path("attributes").path("user_id").asText() == hal.path("id").asText() } }
  }
}

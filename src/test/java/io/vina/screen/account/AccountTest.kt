/*
 * Drives a signed-in member's account tab against the test server. One test checks the tab's texts
 * in order and that each button starts the expected screen. The other checks that the
 * guilty-pleasure dialog refuses an empty answer and saves a typed one on the server. Screens
 * started by taps are not launched; their intents are read from Robolectric's shadow of the
 * activity.
 */
package io.vina.screen.account

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.account.AccountScreens.openAccount
import io.vina.screen.account.AccountScreens.tap
import io.vina.screen.account.communities.AccountCommunitiesActivity
import io.vina.screen.myvinas.activity.MyVinasActivity
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.quizz.QuizzesActivity
import io.vina.screen.settings.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidHost::class)
class AccountTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun myAccountShowsMyPageAndEachButtonOpensItsScreen() {
    // Bob is made first so that his server id is available to the friendship the hook below
    // creates.
    val bob = AppHost.member(mapOf("id" to "fb-acct-bob", "first_name" to "Bob")).path("id").asText()
    // The hook gets Ann's user record; the one friendship it creates is what makes her friends
    // count read 1.
    val activity = AccountScreens.home("fb-acct-ann", "Ann") { ann ->
      AppHost.server.create("friendships", mapOf("user_id" to ann.path("id").asText(), "friend_id" to bob))
    }
    val ann = AppHost.userId("fb-acct-ann")
    openAccount(activity, until = "1") // the friends count, once the profile is read
    // Each call takes the next recorded start, so it must follow exactly one tap that starts a
    // screen; if the tap started nothing, the call throws.
    fun started() = shadowOf(activity).nextStartedActivity.component!!.className

    // header, the question, friends / matches / heys with their labels, then the sections
    assertEquals(listOf("Ann", "Edit", "Invite", "Settings", "What is your guilty pleasure?", "1", "Friends", "0", "Matches", "0", "Heys", "My plans"),
        AppHost.texts(activity).take(12))
    tap(activity, "Edit")
    // The intent is read directly here, not through started(), because its extra carrying Ann's id
    // is checked too.
    val profile = shadowOf(activity).nextStartedActivity
    assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
    assertEquals(ann, profile.getStringExtra("profile-activity-id"))
    tap(activity, "Settings")
    assertEquals(SettingsActivity::class.java.name, started())
    // The quizzes button's label is a format string filled with 4, so this lookup depends on that
    // count.
    tap(activity, activity.getString(R.string.account_section_quizzes_some, 4))
    assertEquals(QuizzesActivity::class.java.name, started())
    val community = AppHost.server.list("communities").first().path("attributes").path("name").asText()
    // find scrolls the list until the first community's name is shown, which brings the
    // communities button into reach.
    AccountScreens.find(activity, community)
    tap(activity, activity.getString(R.string.account_section_communities_button_title))
    assertEquals(AccountCommunitiesActivity::class.java.name, started())
    // find only scrolls when the text is not already shown, so this moves the list further down
    // before the friends count is tapped.
    AccountScreens.find(activity, activity.getString(R.string.account_share_section_title))
    tap(activity, "1") // the friends count
    assertEquals(MyVinasActivity::class.java.name, started())
  }

  @Test
  fun anEmptyAnswerToTheAccountsQuestionIsRefusedAndAnAnswerIsSaved() {
    val activity = openAccount(AccountScreens.home("fb-acct-dee", "Dee"))
    tap(activity, activity.getString(R.string.account_additional_input_guilty_pleasures_name))
    // The tap opens a dialog rather than an activity, so it is taken from the latest dialog
    // Robolectric recorded.
    val dialog = ShadowDialog.getLatestDialog() as Dialog
    dialog.findViewById<View>(R.id.dialog_input_app_bar_apply).performClick()
    AppHost.idle()
    // An empty answer keeps the dialog open and shows the validation text instead of saving.
    assertEquals(activity.getString(R.string.validation_must_not_be_empty),
        dialog.findViewById<TextView>(R.id.dialog_input_error_text).text.toString())

    dialog.findViewById<EditText>(R.id.input_account_edit_text).setText("Cheese")
    dialog.findViewById<View>(R.id.dialog_input_app_bar_apply).performClick()
    val dee = AppHost.userId("fb-acct-dee")
    // The save is asynchronous, so the test polls the user's record on the server until the
    // attribute matches.
    AppHost.until("the answer on the server") {
      AppHost.server.find("users", dee)!!.path("attributes").path("guilty_pleasure").asText() == "Cheese"
    }
  }
}

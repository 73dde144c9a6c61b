package io.vina.input

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.server
import io.vina.host.AppHost.texts
import io.vina.host.AppHost.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHost::class)
class InputDialogTest {
  companion object { @JvmStatic @BeforeClass fun server() = AppHost.useServer() }

  /**
   * Returns the InputDialogFragment among the activity's fragments, or null once it has been
   * dismissed and removed.
   */
  private fun dialog(activity: Activity) =
      (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().firstOrNull()

  /**
   * On the profile tab Eli taps the prompt for her guilty pleasure; the input dialog opens. An
   * empty answer is refused with the validator's message and the dialog stays; a typed one comes
   * back to the profile screen and reaches the server.
   */
  @Test fun aValueEnteredComesBackToTheProfileAndAnEmptyOneIsRefused() {
    val activity = AppHost.home(mapOf("id" to "fb-input-eli", "first_name" to "Eli"))
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    until("the guilty pleasure prompt") { "What is your guilty pleasure?" in texts(activity) }
    // Tapping the title does nothing by itself. The walk climbs from the title's parent to the
    // view whose parent is the RecyclerView, which is the list item, and clicks that.
    val prompt = activity.findViewById<TextView>(R.id.vt_settings_additional_input_title)
    (prompt.parent as View).let { row -> generateSequence(row) { it.parent as? View }.first { it.parent is android.support.v7.widget.RecyclerView } }.performClick()
    until("the input dialog") { dialog(activity)?.dialog?.isShowing == true }
    // The dialog draws in its own window, so its views are found on that window's decor view
    // rather than on the activity's.
    val window = dialog(activity)!!.dialog.window!!.decorView
    assertEquals("GUILTY PLEASURES", window.findViewById<TextView>(R.id.dialog_input_app_bar_name).text.toString())

    window.findViewById<View>(R.id.dialog_input_app_bar_apply).performClick()
    AppHost.idle()
    // The field is still empty, so apply must leave this error text and keep the dialog open.
    assertEquals("This field must not be empty", window.findViewById<TextView>(R.id.dialog_input_error_text).text.toString())
    assertTrue(dialog(activity)!!.dialog.isShowing)

    window.findViewById<EditText>(R.id.input_account_edit_text).setText("Chocolate at midnight")
    window.findViewById<View>(R.id.dialog_input_app_bar_apply).performClick()
    // This passes once the user with Eli's facebook_uid has the typed text as guilty_pleasure on
    // the server.
    until("the answer on the server") {
      server.list("users").single { it.path("attributes").path("facebook_uid").asText() == "fb-input-eli" }
          .path("attributes").path("guilty_pleasure").asText() == "Chocolate at midnight"
    }
    // The profile moves on to another prompt, so the guilty-pleasure question leaves the screen
    // once the answer is taken.
    until("the next prompt on the profile") { "What is your guilty pleasure?" !in texts(activity) }
    // The fragment is gone as well as hidden, so the helper above finds nothing.
    assertEquals(null, dialog(activity))
  }
}

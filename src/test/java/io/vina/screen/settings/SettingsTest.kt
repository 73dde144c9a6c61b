/*
 * Drives the settings screen end to end with Robolectric and the shared server. settings opens the
 * screen from home through the account tab. row scrolls the recycler to the first item a predicate
 * picks and lays it out, so the row's view exists. Other helpers type into the input dialog,
 * confirm alert dialogs and send a drag as touch events. Each test changes a row, then polls the
 * server's user record or the screen, and several reopen settings to check the saved value comes
 * back. Others cover the location permission, logout and deactivation followed by a new sign-in,
 * and the rows that open other screens or a mail.
 */
package io.vina.screen.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.appyvet.rangebar.RangeBar
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.faq.FaqActivity
import io.vina.screen.login.activate.ActivateAccountActivity
import io.vina.screen.settings.activity.SettingsActivity
import io.vina.screen.settings.vt.SettingsAgeRangeSlider
import io.vina.screen.settings.vt.SettingsCheckboxOption
import io.vina.screen.settings.vt.SettingsContactUs
import io.vina.screen.settings.vt.SettingsDeactivate
import io.vina.screen.settings.vt.SettingsDistanceRange
import io.vina.screen.settings.vt.SettingsEditMyProfile
import io.vina.screen.settings.vt.SettingsEmailInput
import io.vina.screen.settings.vt.SettingsFaq
import io.vina.screen.settings.vt.SettingsItem
import io.vina.screen.settings.vt.SettingsLocationRequest
import io.vina.screen.settings.vt.SettingsLocationUpdate
import io.vina.screen.settings.vt.SettingsLogOut
import io.vina.screen.settings.vt.SettingsPhoneInput
import io.vina.screen.settings.vt.SettingsSwitchOption
import io.vina.service.location.LocationTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.noties.vt.ViewTypesAdapter

@RunWith(AndroidHost::class)
class SettingsTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /** From home as a person goes: the account tab, then its settings button. */
  private fun settings(home: Activity): Activity {
    home.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    AppHost.until("the account tab") { home.findViewById<View>(R.id.vt_account_header_settings)?.isShown == true }
    home.findViewById<View>(R.id.vt_account_header_settings).performClick()
    // Robolectric only records the started intent, so the settings activity is built from it here.
    val intent = shadowOf(home).nextStartedActivity
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    // The adapter is filled after the screen is created, so this waits until it holds items.
    AppHost.until("the settings") { items(settings).isNotEmpty() }
    return settings
  }

  private fun recycler(settings: Activity) = settings.findViewById<RecyclerView>(R.id.recycler_view)

  @Suppress("UNCHECKED_CAST")
  private fun items(settings: Activity) = (recycler(settings).adapter as ViewTypesAdapter<SettingsItem>).items

  /** The row of the first item that [which] picks, scrolled onto the screen. */
  private fun row(settings: Activity, which: (SettingsItem) -> Boolean): View {
    val recycler = recycler(settings)
    // indexOfFirst gives -1 when no item matches, which the assertion turns into a readable
    // failure.
    val position = items(settings).indexOfFirst(which)
    assertTrue("no such row", position >= 0)
    recycler.scrollToPosition(position)
    // After the scroll, measuring and laying out the recycler at its current size binds the row at
    // that position, so the holder lookup below finds it.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(recycler.height, View.MeasureSpec.EXACTLY))
    recycler.layout(recycler.left, recycler.top, recycler.right, recycler.bottom)
    AppHost.idle()
    return recycler.findViewHolderForAdapterPosition(position)!!.itemView
  }

  /**
   * The checkbox of the first checkbox option whose label equals the given text.
   */
  private fun option(settings: Activity, label: String) =
      row(settings) { it is SettingsCheckboxOption && it.label == label }.findViewById<CompoundButton>(R.id.vt_settings_checkbox_option_checked)

  /**
   * The server's user record for a uid; single fails if there is none, or more than one.
   */
  private fun user(id: String) = AppHost.server.list("users").single { it.path("attributes").path("facebook_uid").asText() == id }
  private fun attr(id: String, name: String) = user(id).path("attributes").path(name).asText()

  /**
   * Clicks the positive button of the latest dialog, which must be an AlertDialog.
   */
  private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

  /** Types [text] into the input dialog that is open and taps its apply button; returns the dialog's error line. */
  private fun enter(text: String): TextView {
    AppHost.until("the input dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog()
    val content = dialog.findViewById<View>(R.id.dialog_input_content)
    // Finds the first EditText under the content view, depth first.
    fun edit(view: View): EditText? = view as? EditText ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { edit(g.getChildAt(it)) }.firstOrNull() }
    edit(content)!!.setText(text)
    dialog.findViewById<View>(R.id.dialog_input_app_bar_apply).performClick()
    AppHost.idle()
    // The error line is returned whether or not the input was accepted, so callers can read the
    // message the validation set.
    return dialog.findViewById(R.id.dialog_input_error_text)
  }

  /**
   * Sends down, move and up at the view's vertical middle, 50 ms apart; the shared downTime makes
   * the three events one gesture.
   */
  private fun drag(view: View, fromX: Float, toX: Float) {
    val time = SystemClock.uptimeMillis()
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, y, 0))
  }

  @Test
  fun ageRangeAndDistanceAreSavedAndShownOnReopen() {
    val home = AppHost.home(mapOf("id" to "fb-set-ann", "first_name" to "Ann"))
    var settings = settings(home)
    // the right thumb from the far end (70+) to the middle of the bar: 45; the left stays at <20
    val bar = row(settings) { it is SettingsAgeRangeSlider }.findViewById<RangeBar>(R.id.vt_settings_age_range_bar)
    drag(bar, bar.width - 1f, bar.width / 2f)
    AppHost.until("the age range on the server") { attr("fb-set-ann", "maximum_age") == "45" }
    assertEquals("0", attr("fb-set-ann", "minimum_age")) // the open ends widen: <20 is sent as 0

    // Setting progress directly fires the bar's change listener; progress 49 is saved as a
    // match_radius of 50, one more than the progress.
    row(settings) { it is SettingsDistanceRange }.findViewById<SeekBar>(R.id.vt_settings_distance_range_seek_bar).progress = 49
    AppHost.until("the distance on the server") { attr("fb-set-ann", "match_radius") == "50" }

    // Finishing and reopening builds a new activity whose rows come from the saved values.
    settings.finish()
    settings = settings(home)
    val age = row(settings) { it is SettingsAgeRangeSlider }
    // The stored minimum of 0 shows as <20 again.
    assertEquals("<20", age.findViewById<TextView>(R.id.vt_settings_age_range_min).text.toString())
    assertEquals("45", age.findViewById<TextView>(R.id.vt_settings_age_range_max).text.toString())
    val distance = row(settings) { it is SettingsDistanceRange }
    assertEquals("50", distance.findViewById<TextView>(R.id.vt_settings_distance_range_text).text.toString())
    assertEquals(49, distance.findViewById<SeekBar>(R.id.vt_settings_distance_range_seek_bar).progress) // the thumb at 50 miles too
  }

  @Test
  fun optInsAndHidingTheProfileAreSavedAndShownOnReopen() {
    val home = AppHost.home(mapOf("id" to "fb-set-bea", "first_name" to "Bea"))
    var settings = settings(home)
    val plans = settings.getString(R.string.settings_my_email_plans)
    // Clicking the title toggles the opt-in, which starts ticked, so the server must receive
    // false.
    row(settings) { it is SettingsCheckboxOption && it.label == plans }.findViewById<View>(R.id.vt_settings_checkbox_option_title).performClick()
    AppHost.until("the plans opt-in on the server") { attr("fb-set-bea", "plans_optin") == "false" }

    // The hide switch asks for confirmation before anything is saved.
    row(settings) { it is SettingsSwitchOption }.findViewById<CompoundButton>(R.id.vt_settings_checkbox_option_checked).performClick()
    positive() // "Hide me"
    AppHost.until("the profile hidden on the server") { attr("fb-set-bea", "visible") == "false" }

    settings.finish()
    settings = settings(home)
    // After reopening, only the plans opt-in is off; the messages opt-in stays ticked.
    assertFalse(option(settings, plans).isChecked)
    assertTrue(option(settings, settings.getString(R.string.settings_my_email_messages)).isChecked)
    assertTrue(option(settings, settings.getString(R.string.settings_hide_profile)).isChecked)
  }

  /** Two opt-ins unticked within a second (inside the settings' wait for more changes) are both saved. */
  @Test
  fun twoSettingsChangedWithinASecondAreBothSaved() {
    val settings = settings(AppHost.home(mapOf("id" to "fb-set-lee", "first_name" to "Lee")))
    // Both titles are clicked back to back with no wait, so the two changes fall within the same
    // short window.
    listOf(R.string.settings_my_email_plans, R.string.settings_my_email_messages).map(settings::getString).forEach { label ->
      row(settings) { it is SettingsCheckboxOption && it.label == label }.findViewById<View>(R.id.vt_settings_checkbox_option_title).performClick()
    }
    AppHost.until("the messages opt-in off on the server") { attr("fb-set-lee", "unread_messages_optin") == "false" }
    AppHost.until("the plans opt-in, changed first, off on the server too") { attr("fb-set-lee", "plans_optin") == "false" }
  }

  @Test
  fun emailAndPhoneAreSavedAndShownOnReopen() {
    val home = AppHost.home(mapOf("id" to "fb-set-cat", "first_name" to "Cat"))
    var settings = settings(home)
    row(settings) { it is SettingsEmailInput }.performClick()
    // enter types the address and applies it; its returned error line is not checked here.
    enter("cat@example.org")
    AppHost.until("the email on the server") { attr("fb-set-cat", "email") == "cat@example.org" }

    row(settings) { it is SettingsPhoneInput }.performClick()
    enter("2015550123")
    // The phone is saved exactly as typed, digits only.
    AppHost.until("the phone on the server") { attr("fb-set-cat", "phone") == "2015550123" }

    settings.finish()
    settings = settings(home)
    assertEquals("cat@example.org", row(settings) { it is SettingsEmailInput }.findViewById<TextView>(R.id.vt_settings_email_input).text.toString())
    val phone = row(settings) { it is SettingsPhoneInput }
    // On reopen the ten-digit number shows split, with 1 as its prefix.
    assertEquals("1", phone.findViewById<TextView>(R.id.vt_settings_phone_input_prefix).text.toString())
    assertEquals("2015550123", phone.findViewById<TextView>(R.id.vt_settings_phone_input_number).text.toString())
  }

  @Test
  fun anInvalidEmailOrPhoneIsRefusedWithTheCodesMessage() {
    val home = AppHost.home(mapOf("id" to "fb-set-dan", "first_name" to "Dan"))
    val settings = settings(home)
    row(settings) { it is SettingsEmailInput }.performClick()
    // Both attempts stay in the same open dialog: an invalid address and then an empty one each
    // give their own message.
    assertEquals(settings.getString(R.string.validation_email_not_valid), enter("dan-at-example").text.toString())
    assertEquals(settings.getString(R.string.validation_must_not_be_empty), enter("").text.toString())
    // The close button dismisses the dialog without saving.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_input_app_bar_close).performClick()
    AppHost.idle()

    row(settings) { it is SettingsPhoneInput }.performClick()
    // The phone message names the country of the default locale.
    assertEquals(settings.getString(R.string.validation_phone, java.util.Locale.getDefault().displayCountry), enter("12345").text.toString())
    Thread.sleep(1500) // past the settings' debounce: nothing was sent
    AppHost.idle()
    // The email is still the one the account was created with, and no phone was stored.
    assertEquals("fb-set-dan@example.com", attr("fb-set-dan", "email"))
    // A missing phone attribute and an empty one both count as nothing stored.
    assertTrue(user("fb-set-dan").path("attributes").path("phone").isMissingNode || attr("fb-set-dan", "phone").isEmpty())
  }

  @Test
  fun allowingLocationTurnsTheRequestRowIntoTheUpdateRow() {
    val home = AppHost.home(mapOf("id" to "fb-set-eve", "first_name" to "Eve"))
    val settings = settings(home)
    // The request row asks for the permission, which Robolectric records as an activity started
    // for a result.
    row(settings) { it is SettingsLocationRequest }.performClick()
    AppHost.idle()
    // the system's permission dialog, answered "Allow"
    val request = shadowOf(settings).nextStartedActivityForResult.intent
    // The request intent carries the permissions asked for under this extra.
    val asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.toList())
    // Granting in the shadow application makes later permission checks pass, in line with the
    // result sent next.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
    shadowOf(settings).receiveResult(request, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
    // The list must both gain the update row and lose the request row.
    AppHost.until("the update row") { items(settings).any { it is SettingsLocationUpdate } && items(settings).none { it is SettingsLocationRequest } }
    assertTrue("Update location" in AppHost.texts(settings))
  }

  /** With location allowed on home and the device moved, "Update location" saves the new place and the location row shows it. */
  @Test
  fun updatingTheLocationShowsTheNewPlace() {
    LocationTest.place(30.2672, -97.7431, "Downtown" to "neighborhood", "Austin" to "locality")
    LocationTest.place(45.5265, -122.6810, "Pearl District" to "neighborhood", "Portland" to "locality")
    val home = LocationTest.allowLocation("fb-set-kit", granted = true)
    AppHost.until("the card stack") { AppHost.shown(home, R.id.stack) }
    val settings = settings(home)
    AppHost.until("the old place in the location row") { "Downtown" in AppHost.texts(settings) }
    // The new coordinates lie within a few hundred metres of the second registered place, whose
    // neighbourhood is the one expected below.
    LocationTest.fix(settings, 45.5262, -122.6815)
    row(settings) { it is SettingsLocationUpdate }.performClick()
    AppHost.until("the new place on the server") { AppHost.server.list("locations").any { it.path("attributes").path("neighborhood").asText() == "Pearl District" } }
    // The row updates after the server does, so this poll is given a longer limit of 20_000.
    AppHost.until("the new place in the location row", 20_000) { "Pearl District" in AppHost.texts(settings) }
  }

  @Test
  fun loggingOutShowsTheLoginScreenAndForgetsTheSessionThenSigningInAgainReachesHome() {
    val fran = mapOf("id" to "fb-set-fran", "first_name" to "Fran")
    val home = AppHost.home(fran)
    val settings = settings(home)
    val id = user("fb-set-fran").path("id").asText()
    // The server's sessions whose user relationship points at this user.
    fun sessions() = AppHost.server.list("sessions").filter { it.path("relationships").path("user").path("data").path("id").asText() == id }
    assertTrue(sessions().isNotEmpty())

    row(settings) { it is SettingsLogOut }.performClick()
    // Logout must bring home back to its login screen, close settings and remove the user's
    // sessions on the server.
    AppHost.until("the login screen") { home.findViewById<View>(R.id.loginButton)?.isShown == true }
    assertTrue(settings.isFinishing)
    assertTrue(sessions().isEmpty())
    val stored = PreferenceManager.getDefaultSharedPreferences(home)
    // Both the stored user and the token must be cleared from the default shared preferences.
    AppHost.until("the stored session gone") { stored.getString("user", null) == null }
    assertNull(stored.getString("token", null))

    while (shadowOf(home).nextStartedActivityForResult != null) Unit // what home asked for before (the location permission)
    // Signing in again on the same home activity must reach the bottom navigation.
    AppHost.signIn(home, fran)
    AppHost.until("home again") { home.findViewById<View>(R.id.bottomNavigation)?.isShown == true }
  }

  @Test
  fun deactivatingTheAccountEndsItOnTheServerAndSigningInAgainOffersToActivateIt() {
    val gus = mapOf("id" to "fb-set-gus", "first_name" to "Gus")
    val home = AppHost.home(gus)
    val settings = settings(home)
    row(settings) { it is SettingsDeactivate }.performClick()
    positive() // "Deactivate"
    AppHost.until("the account inactive on the server") { attr("fb-set-gus", "account_status_id") != "4" }
    AppHost.until("the login screen") { home.findViewById<View>(R.id.loginButton)?.isShown == true }
    assertTrue(settings.isFinishing)
    // The toast text is compared exactly.
    assertEquals("Your account has been deactivated", ShadowToast.getTextOfLatestToast())

    while (shadowOf(home).nextStartedActivityForResult != null) Unit // what home asked for before (the location permission)
    AppHost.signIn(home, gus)
    AppHost.until("the activation screen") {
      // Drains started intents until it finds the activation screen; generateSequence ends at the
      // first null, so a false result simply polls again.
      generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == ActivateAccountActivity::class.java.name }
    }
  }

  @Test
  fun theFaqOpensFromSettingsWithItsPage() {
    val settings = settings(AppHost.home(mapOf("id" to "fb-set-hal", "first_name" to "Hal")))
    row(settings) { it is SettingsFaq }.performClick()
    val intent = shadowOf(settings).nextStartedActivity
    val faq = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
    AppHost.idle()
    // lastLoadedUrl is the address the FAQ screen's web view was asked to load.
    assertEquals("http://app.example/faq", shadowOf(faq.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
  }

  @Test
  fun contactUsOpensAMailToSupport() {
    val settings = settings(AppHost.home(mapOf("id" to "fb-set-ida", "first_name" to "Ida")))
    row(settings) { it is SettingsContactUs }.performClick()
    val mail = shadowOf(settings).nextStartedActivity
    // A SENDTO intent with a mailto URI, so only mail apps handle it, and the subject is preset.
    assertEquals(Intent.ACTION_SENDTO, mail.action)
    assertEquals("mailto:support@sample-app.example", mail.dataString)
    assertEquals("Vina feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
  }

  @Test
  fun editProfileOpensFromSettings() {
    val settings = settings(AppHost.home(mapOf("id" to "fb-set-jo", "first_name" to "Jo")))
    row(settings) { it is SettingsEditMyProfile }.performClick()
    val intent = shadowOf(settings).nextStartedActivity
    assertEquals(AccountEditActivity::class.java.name, intent.component!!.className)
    val edit = Robolectric.buildActivity(AccountEditActivity::class.java, intent).setup().get()
    // The profile picture being shown marks the edit screen as loaded.
    AppHost.until("the edit profile screen") { edit.findViewById<View>(R.id.profile_picture)?.isShown == true }
  }
}

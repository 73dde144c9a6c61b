/*
 * Tests the sign-up form for people without Facebook, which opens from MainActivity's login
 * screen, against the test server. form opens the form and waits for its submit button. fill types
 * the email and name and selects a gender by its index in the spinner. signups lists the server's
 * non_fb_signups records for one email. The tests check that a valid submit reaches the server and
 * leads to a thanks screen that shares the app, that a form survives a stop and restart, and that
 * bad input is refused with a toast and nothing is sent.
 */
package io.vina.screen.nofacebook

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidHost::class)
class NoFacebookTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  /** Opens the form from the login screen's "no Facebook" button. */
  private fun form(): ActivityController<MainActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    AppHost.idle()
    main.get().findViewById<View>(R.id.noFacebookButton).performClick()
    // The "?." handles the case where the submit view doesn't exist yet while the form is still
    // opening.
    AppHost.until("the form") { main.get().findViewById<View>(R.id.submit)?.isShown == true }
    return main
  }

  private fun fill(activity: Activity, email: String, name: String, gender: Int) {
    activity.findViewById<EditText>(R.id.emailText).setText(email)
    activity.findViewById<EditText>(R.id.firstNameText).setText(name)
    activity.findViewById<Spinner>(R.id.genderSpinner).setSelection(gender)
    // Idling lets the spinner selection and the text changes settle before a submit reads them.
    AppHost.idle()
  }

  private fun signups(email: String) =
      AppHost.server.list("non_fb_signups").filter { it.path("attributes").path("email").asText() == email }

  @Test
  fun aSignupWithoutFacebookReachesTheServerAndTheThanksScreenSharesTheApp() {
    val activity = form().get()
    // Index 1 reaches the server as gender "female", as the checks below require.
    fill(activity, "nora@example.com", "Nora", 1) // Woman

    activity.findViewById<View>(R.id.submit).performClick()

    AppHost.until("the thanks screen") { activity.findViewById<View>(R.id.noFacebookShareButton)?.isShown == true }
    val signup = signups("nora@example.com").single().path("attributes")
    assertEquals("Nora", signup.path("first_name").asText())
    assertEquals("female", signup.path("gender").asText())

    activity.findViewById<View>(R.id.noFacebookShareButton).performClick()
    AppHost.idle() // lets the tap's debounce end
    val share = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_SEND, share.action)
    // The shared text must carry the c=nofbsignup fragment. "!!" fails the test if there is no
    // text extra.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("c=nofbsignup"))
  }

  /** A form filled before the app was stopped and started again (another app over it) is still sent on submit. */
  @Test
  fun aFormFilledBeforeTheAppWasStoppedAndStartedIsSentOnSubmit() {
    val main = form()
    val activity = main.get()
    fill(activity, "pia@example.com", "Pia", 1) // Woman
    // Runs the whole background-and-return sequence on the same instance, so the typed fields must
    // still be in place when submit is pressed.
    main.pause().stop().restart().resume()
    AppHost.idle()

    activity.findViewById<View>(R.id.submit).performClick()

    AppHost.until("the thanks screen") { activity.findViewById<View>(R.id.noFacebookShareButton)?.isShown == true }
    assertEquals("Pia", signups("pia@example.com").single().path("attributes").path("first_name").asText())
  }

  @Test
  fun anEmptyOrMalformedFieldIsRefusedAndNothingIsSent() {
    val activity = form().get()
    val refused = "You have to fill out all the forms!"
    // Three rounds, each with one bad field: an email with no dot after the "@", a blank name, and
    // gender index 0.
    for ((email, name, gender) in listOf(Triple("olga@example", "Olga", 1), Triple("olga@example.com", " ", 1),
        Triple("olga@example.com", "Olga", 0))) {
      // Clearing the toasts makes each wait see only its own round's refusal, since every round
      // shows the same text.
      ShadowToast.reset()
      fill(activity, email, name, gender)
      activity.findViewById<View>(R.id.submit).performClick()
      AppHost.until("the refusal of $email/$name/$gender") { ShadowToast.getTextOfLatestToast() == refused }
    }
    // Checks both emails, because the first round used the malformed one.
    assertTrue(signups("olga@example.com").isEmpty() && signups("olga@example").isEmpty())
    assertTrue(activity.findViewById<View>(R.id.submit).isShown)
  }
}

/*
 * Runs the input-validation chain on an EditText under Robolectric: a not-empty check, then an
 * email check. It covers the message each refusal localizes to, what a ValidationException gives
 * with raw text or none, and a manual dispatcher reporting each run to its subscriber.
 */
package io.vina.shared.validation

import android.app.Application
import android.widget.EditText
import io.vina.R
import io.vina.inputvalidation.DispatcherManual
import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidationTest {
  private val context = RuntimeEnvironment.getApplication()

  private fun emailValidator(view: EditText) =
      Validator.create(view).validate(ValidateNotEmpty()).validate(ValidateEmail())

  /**
   * Gives the localized text of the ValidationException for this input. If get returns instead,
   * fail ends the test naming the input; the throw after it only satisfies the String return type.
   */
  private fun messageOf(validator: Validator<CharSequence>, input: String): String {
    try {
      validator.get(input)
    } catch (e: ValidationException) {
      return e.localizeMessage(context)
    }
    fail("'$input' passed")
    throw AssertionError()
  }

  @Test
  fun emailChainRefusesEmptyThenMalformedInputWithItsOwnMessage() {
    val validator = emailValidator(EditText(context))

    assertEquals(context.getString(R.string.validation_must_not_be_empty), messageOf(validator, ""))
    // "ann@" passes the not-empty check and must stop at the email check's own message.
    assertEquals(context.getString(R.string.validation_email_not_valid), messageOf(validator, "ann@"))
    assertEquals("ann@example.com", validator.get("ann@example.com").toString())
  }

  @Test
  fun localizedMessagePrefersRawTextThenResourceThenFallback() {
    assertEquals("raw", ValidationException.text("raw").localizeMessage(context))
    assertEquals(context.getString(R.string.validation_unknown_error),
        ValidationException.text(null as String?).localizeMessage(context))
  }

  @Test
  fun manualDispatcherReportsTheViewsTextToItsSubscriber() {
    val view = EditText(context)
    val dispatcher = DispatcherManual()
    val results = mutableListOf<String>()
    emailValidator(view).subscribe(dispatcher, { results += "ok $it" }, { results += "error" })

    view.setText("not an email")
    dispatcher.dispatch()
    view.setText("ann@example.com")
    dispatcher.dispatch()

    // Two entries, in dispatch order, show that setText alone adds nothing.
    assertEquals(listOf("error", "ok ann@example.com"), results)
  }
}

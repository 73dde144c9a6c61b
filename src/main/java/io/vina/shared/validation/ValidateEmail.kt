/*
 * Checks that text matches Android's built-in email address pattern, and throws a localizable
 * validation error otherwise.
 */
package io.vina.shared.validation

import android.util.Patterns
import io.vina.R
import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator

class ValidateEmail : Validator.Validate<CharSequence> {
  override fun validate(input: CharSequence): CharSequence {
    if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
      throw ValidationException.text(R.string.validation_email_not_valid)
    }

    // On success the input is passed through unchanged.
    return input
  }
}

/*
 * Rejects null or zero-length text with a localizable validation error.
 */
package io.vina.shared.validation

import android.text.TextUtils
import io.vina.R
import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator

class ValidateNotEmpty : Validator.Validate<CharSequence> {
  override fun validate(input: CharSequence?): CharSequence {
    if (TextUtils.isEmpty(input)) {
      throw ValidationException.text(R.string.validation_must_not_be_empty)
    }
    // TextUtils.isEmpty returns true for null, so the !! cannot throw here.
    return input!!
  }
}

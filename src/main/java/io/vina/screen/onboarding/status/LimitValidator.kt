/*
 * Rejects character input longer than the given limit by throwing an internal validation
 * exception, otherwise returning it unchanged.
 */
package io.vina.screen.onboarding.status

import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator

class LimitValidator(private val limit: Int) : Validator.Validate<CharSequence> {

    override fun validate(input: CharSequence?): CharSequence {
        return when {
            (input?.length ?: 0) > limit -> throw ValidationException.internal(null)
            else -> input!!
        }
    }

}

package io.vina.shared.validation

import android.content.Context
import android.content.res.Resources
import io.vina.R
import io.vina.inputvalidation.ValidationException

fun ValidationException.localizeMessage(context: Context): String {
  return localizeMessage(context.resources)
}

/**
 * Raw text takes priority over the resource id; with neither, a generic unknown-error string is
 * used.
 */
fun ValidationException.localizeMessage(resources: Resources): String {
  var error: String? = rawText()

  val resId = resId()

  // Fallback error.
  if (error == null && resId == 0) {
    error = resources.getString(R.string.validation_unknown_error)
  } else if (error == null) {
    val args = args()

    // Format arguments are applied only when present and non-empty.
    error = if (args != null && args.size > 0) {
      resources.getString(resId, *args)
    }
    else {
      resources.getString(resId)
    }
  }

  // !! for String? -> String based on the above checks. We should always have a string here.
  return error!!
}

package io.vina.extensions

import com.crashlytics.android.Crashlytics
import timber.log.Timber

fun safeLog(e: Throwable) {
  try {
    Crashlytics.logException(e)
  } catch (e1: Exception) {
    Timber.d(e)
  }
}

/** The same, called on the error: `error.safeLog()`. */
@JvmName("safeLogError")
fun Throwable.safeLog() = safeLog(this)

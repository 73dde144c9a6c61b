/*
 * Builds event properties in a JSONObject builder and tracks them; any exception goes to
 * Crashlytics instead of propagating.
 */
package io.vina.extensions

import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

fun MixpanelAPI.event(name: String = "", f: JSONObject.() -> Unit) {
  try {
    track(name, JSONObject().apply(f))
  } catch (e: Exception) {
    Crashlytics.logException(e)
  }
}

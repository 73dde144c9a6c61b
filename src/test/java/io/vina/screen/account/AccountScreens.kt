package io.vina.screen.account

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fasterxml.jackson.databind.node.ObjectNode
import io.vina.R
import io.vina.host.AppHost
import java.net.HttpURLConnection
import java.net.URL

/** What the account tests share: the account tab opened from home, and views found by their text. */
internal object AccountScreens {

  /**
   * The app's own community, which the community picker of home looks for by name; after another,
   * the one a member joins (a member of the app's community alone is sent to the onboarding).
   * [also] are more communities to have.
   */
  fun vinaCommunity(vararg also: String) {
    if (AppHost.server.list("communities").isEmpty()) AppHost.server.create("communities", mapOf("name" to "Runners"))
    also.filter { name -> AppHost.server.list("communities").none { it.path("attributes").path("name").asText() == name } }
        .forEach { AppHost.server.create("communities", mapOf("name" to it)) }
    if (AppHost.server.list("communities").none { it.path("attributes").path("name").asText().contains("vina", true) })
      AppHost.server.create("communities", mapOf("name" to "Vina"))
    // each with a picture, as the app shows them
    AppHost.server.list("communities").map { it.with("attributes") }.filter { !it.has("image_url") }
        .forEach { it.put("image_url", AppHost.server.url + "files/community-" + it.path("name").asText()) }
  }

  /** A member at home, with no screens started before (the sign-in dialog) left to look at. */
  fun home(uid: String, firstName: String, before: (ObjectNode) -> Unit = {}): Activity {
    vinaCommunity()
    return AppHost.home(mapOf("id" to uid, "first_name" to firstName), before).also { org.robolectric.Shadows.shadowOf(it).clearNextStartedActivities() }
  }

  /** Taps the profile tab of the bottom bar and waits for the account list to show [until]. */
  fun openAccount(activity: Activity, until: String = "My plans"): Activity {
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    AppHost.until("the account screen") { until in AppHost.texts(activity) }
    return activity
  }

  /** The shown view whose text is [text], scrolling the account list down to it if needed. */
  fun find(activity: Activity, text: String): View {
    val list = activity.findViewById<RecyclerView?>(R.id.settings_recycler_view)
    var position = 0
    while (true) {
      AppHost.withText(activity.window.decorView, text)?.let { return it }
      if (list == null || position >= list.adapter!!.itemCount) throw AssertionError("No \"$text\" in ${AppHost.texts(activity)}")
      list.scrollToPosition(position++)
      list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
      list.layout(list.left, list.top, list.right, list.bottom)
      AppHost.idle()
    }
  }

  /** Taps the view showing [text], or the nearest one around it that takes taps. */
  fun tap(activity: Activity, text: String) = AppHost.tap(find(activity, text))

  /** A request to the API server as the app sends it; returns the answer's text. */
  fun call(method: String, path: String, body: String? = null, token: String? = null): String {
    val connection = URL(AppHost.server.url + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Content-Type", "application/vnd.api+json")
    token?.let { connection.setRequestProperty("X-Auth-Token", it) }
    body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
    return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.reader()?.readText() ?: ""
  }

  /** Signs [uid] in on the server (a new user if unknown) and returns the session's token. */
  fun session(uid: String, firstName: String): String {
    val answer = call("POST", "sessions", """{"data":{"type":"sessions","attributes":{"facebook_uid":"$uid","first_name":"$firstName","gender":"female"}}}""")
    return Regex("\"auth_token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
  }
}

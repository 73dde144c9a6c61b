package io.vina.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.os.Parcelable
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import io.vina.R
import io.vina.activity.MainActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.OkUrlFactory
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/**
 * The host's part of a run: the API server stand-in on this machine, the app pointed at it, and
 * what a person would see on the screen.
 */
object AppHost {
  val server: ApiServer by lazy { ApiServer().start() }

  /** Points the app at the server; call before the Application starts (a test's @BeforeClass). */
  fun useServer() {
    System.setProperty("vina.endpoint", server.url)
    System.setProperty("vina.instagram.endpoint", server.url.removeSuffix(ApiServer.ROOT) + ApiServer.INSTAGRAM)
    System.setProperty("vina.geocoder", server.url.removeSuffix(ApiServer.ROOT) + ApiServer.GEOCODE)
  }

  fun idle() = ShadowLooper.idleMainLooper()

  /** Runs what the main looper has due within [millis] from now. */
  fun later(millis: Long = 500) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

  /** Runs the main looper until [done] holds, while the app's background work goes on. */
  fun until(what: String, timeoutMillis: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
      idle()
      if (done()) return
      if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
      Thread.sleep(20)
    }
  }

  /**
   * The device's network as this machine has it: the sign-in SDK's graph requests reach the
   * sign-in stand-in on the API server, through OkHttp as Android's HttpURLConnection does; other
   * https hosts can't be reached.
   */
  private object Network : URLStreamHandler() {
    override fun openConnection(url: URL): URLConnection {
      if (!url.host.startsWith("graph.")) throw IOException("No network here: ${url.host}")
      val server = URL(System.getProperty("vina.endpoint"))
      return OkUrlFactory(OkHttpClient()).open(URL("http", server.host, server.port, ApiServer.GRAPH + url.file))
    }
  }

  private val network by lazy {
    URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Network else null }
  }

  /**
   * Logs in from the login screen as [profile] (Graph fields: id, first_name, gender, ...): taps
   * the sign-in button, and answers the SDK's login activity as the sign-in service would, with a
   * token for that person. With [covered], MainActivity goes as a device takes it under the SDK's
   * activity: paused and stopped while it is up, restarted before the result, resumed after it.
   */
  fun signIn(activity: Activity, profile: Map<String, Any?>, covered: ActivityController<out Activity>? = null) {
    network
    LoginManager.getInstance().logOut() // a fresh device: the SDK's state outlives a test's app
    server.signIn.profile = profile
    activity.findViewById<View>(R.id.loginButton).performClick()
    until("the sign-in dialog") { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val started = shadowOf(activity).nextStartedActivityForResult
    covered?.pause()?.stop()
    val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
    val token = AccessToken("token-${profile["id"]}", FacebookSdk.getApplicationId(), profile["id"] as String,
        listOf("public_profile", "email", "user_friends"), emptyList(), AccessTokenSource.WEB_VIEW,
        Date(System.currentTimeMillis() + 86_400_000), Date())
    val result = Class.forName("com.facebook.login.LoginClient\$Result", true, request.javaClass.classLoader)
        .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
        .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
    covered?.restart()
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
        Intent().putExtra("com.facebook.LoginFragment:Result", result))
    covered?.resume()
  }

  /**
   * A person who finished the onboarding (core quiz taken, a community joined), on the server
   * before they sign in (the user made at a first sign-in, if any); returns their user on the server.
   */
  fun member(profile: Map<String, Any?>): ObjectNode {
    val user = server.list("users").firstOrNull { it.path("attributes").path("facebook_uid").asText() == profile["id"] }
      ?: server.create("users", mapOf("facebook_uid" to profile["id"], "first_name" to profile["first_name"],
        "gender" to (profile["gender"] ?: "female"), "account_status_id" to 4, "email" to "${profile["id"]}@example.com",
        "layer_username" to "user-${profile["id"]}"))
    val id = user.path("id").asText()
    server.create("core_quizzes", mapOf("user_id" to id), id = id)
    // the app's own community (the picker looks for it) and one the member joined
    fun community(name: String) = server.list("communities").firstOrNull { it.path("attributes").path("name").asText() == name }
        ?: server.create("communities", mapOf("name" to name, "image_url" to "${server.url}files/$name"))
    community("Vina Community")
    val community = community("Runners")
    server.create("community_memberships", mapOf("user_id" to id, "community_id" to community.path("id").asText()))
    return user
  }

  /** [user]'s friendship with [friend] on the server. */
  fun befriend(user: ObjectNode, friend: ObjectNode): ObjectNode = server.create("friendships", mapOf("user_id" to user.path("id").asText()))
    .also { it.with("relationships").putObject("friend").putObject("data").put("type", "users").put("id", friend.path("id").asText()) }

  /**
   * Signs [profile] in as a [member] from a new MainActivity and waits for the home screen;
   * [before] sets up what the server holds for them before they sign in.
   */
  fun home(profile: Map<String, Any?>, before: (ObjectNode) -> Unit = {}): Activity {
    before(member(profile))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    signIn(activity, profile)
    until("the home screen") { activity.findViewById<View>(R.id.bottomNavigation)?.isShown == true }
    return activity
  }

  /** The server's id of the user who signs in as [facebookId]. */
  fun userId(facebookId: String): String =
    server.list("users").single { it.path("attributes").path("facebook_uid").asText() == facebookId }.path("id").asText()

  /** Whether the view [id] of [activity] is on the screen. */
  fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

  /** The shown view under [root] whose text is [text], or null. */
  fun withText(root: View, text: String): View? {
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) (0 until root.childCount).forEach { withText(root.getChildAt(it), text)?.let { found -> return found } }
    return null
  }

  /** Taps [view], or the nearest view around it that takes taps. */
  fun tap(view: View) {
    var target = view
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
    idle()
  }

  /** Taps the shown view with [text] (or the nearest view around it that takes taps). */
  fun tap(activity: Activity, text: String) =
    tap(withText(activity.window.decorView, text) ?: throw AssertionError("No \"$text\" in ${texts(activity)}"))

  /** The texts on the screen, top to bottom. */
  fun texts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
      if (!view.isShown) return
      if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
      if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return texts
  }

  /** Draws the window into a PNG under target/screenshots. */
  fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
  }
}

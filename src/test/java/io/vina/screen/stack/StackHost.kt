package io.vina.screen.stack

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.fasterxml.jackson.databind.node.ObjectNode
import com.yuyakaido.android.cardstackview.CardStackView
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.host.AppHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the stack's tests share: people with a place, signing in, swiping as a finger does. */
object StackHost {
  private val server get() = AppHost.server

  /**
   * A member with a location and a photo on the server, as the app reads them (by user_id), who
   * has filled in their profile (their stack asks them no questions).
   */
  fun person(id: String, name: String, status: String = "Hi, I'm $name"): ObjectNode {
    val user = AppHost.member(mapOf("id" to id, "first_name" to name))
    val attributes = (user.path("attributes") as ObjectNode).put("status", status)
    listOf("work", "school", "guilty_pleasure", "self_love", "sunday_activities").forEach { attributes.put(it, "Something") }
    server.create("locations", mapOf("user_id" to user.path("id").asText(), "city" to "Lisbon", "neighborhood" to "Alfama"))
    server.create("photos", mapOf("user_id" to user.path("id").asText(), "position" to 0, "image_url" to "${server.url}files/$id.jpg"))
    return user
  }

  /**
   * [me] has already passed on everyone on the server but [except], so only they and people
   * created after are in their stack.
   */
  fun seenEveryone(me: ObjectNode, vararg except: ObjectNode) {
    val mine = me.path("id").asText()
    val others = except.map { it.path("id").asText() } + mine
    server.list("users").filter { it.path("id").asText() !in others }.forEach {
      server.create("matches", mapOf("swiper_id" to mine, "swipee_id" to it.path("id").asText(), "liked" to false))
    }
  }

  /** A member who has seen everyone on the server so far. */
  fun newcomer(id: String, name: String) = person(id, name).also { seenEveryone(it) }

  /** The swipe [swiper] sent on [swipee], as the server holds it. */
  fun match(swiper: ObjectNode, swipee: ObjectNode) = server.list("matches").singleOrNull {
    it.path("attributes").path("swiper_id").asText() == swiper.path("id").asText() &&
        it.path("attributes").path("swipee_id").asText() == swipee.path("id").asText()
  }

  /** Signs [user] (already on the server) in from a new MainActivity; waits for home. */
  fun signIn(user: ObjectNode): Activity {
    val profile = mapOf("id" to user.path("attributes").path("facebook_uid").asText(),
        "first_name" to user.path("attributes").path("first_name").asText())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.idle()
    AppHost.signIn(activity, profile)
    AppHost.until("the home screen") { activity.findViewById<View>(R.id.bottomNavigation)?.isShown == true }
    while (shadowOf(activity).nextStartedActivity != null) Unit // the sign-in dialog
    return activity
  }

  fun stack(activity: Activity): CardStackView = activity.findViewById(R.id.stack)

  /** Drags the top card across most of the stack's width, right or left, and lets it go. */
  fun swipe(activity: Activity, right: Boolean) {
    val stack = stack(activity)
    val y = stack.height / 2f
    val from = stack.width / 2f
    val to = from + (if (right) 0.4f else -0.4f) * stack.width
    val down = SystemClock.uptimeMillis()
    fun event(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
    stack.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from))
    for (step in 1..5) stack.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * step / 5))
    stack.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to))
    AppHost.later(1000)
  }

  /** Taps the top card as a finger does (down and up in place). */
  fun tapCard(activity: Activity) {
    val stack = stack(activity)
    val t = SystemClock.uptimeMillis()
    stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stack.width / 2f, stack.height / 2f, 0))
    stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stack.width / 2f, stack.height / 2f, 0))
    AppHost.idle()
  }

  /** The first names on the cards shown, top first. */
  fun cardNames(activity: Activity): List<String> {
    val stack = stack(activity)
    return (stack.childCount - 1 downTo 0).map { stack.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        .mapNotNull { it.findViewById<android.widget.TextView>(R.id.userFirstName)?.text?.toString() }
  }
}

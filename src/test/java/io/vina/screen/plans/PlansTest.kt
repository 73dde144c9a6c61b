package io.vina.screen.plans

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
import android.support.design.widget.TabLayout
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.later
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import java.util.TimeZone

@RunWith(AndroidHost::class)
class PlansTest {
  companion object {
    @JvmStatic @BeforeClass fun server() { AppHost.useServer(); org.robolectric.shadows.ShadowLog.stream = System.out }

    /** A plan on the server, owned by [owner], starting [hours] from now. */
    fun plan(owner: ObjectNode, activity: String, hours: Long = 24 * 40, attributes: Map<String, Any?> = emptyMap()): ObjectNode =
        AppHost.server.create("plans", mapOf("activity" to activity, "place" to "Park", "address" to "1 Main St",
            "selected_time" to System.currentTimeMillis() / 1000 + hours * 3600) + attributes).also {
          it.with("relationships").putObject("owner").putObject("data").put("type", "users").put("id", it.path("id").asText().let { _ -> owner.path("id").asText() })
        }

    fun user(id: String, name: String) = AppHost.member(mapOf("id" to id, "first_name" to name))

    /** The shown row around the text [title] that holds the view [part]. */
    fun row(activity: Activity, title: String, part: Int): View =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
            .first { it.isShown }.let { var r = it; while (r.findViewById<View>(part) == null) r = r.parent as View; r }


    /** Taps the tab of [page] and lets the pager scroll there. */
    fun tab(activity: Activity, page: PlansPage) {
      activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(page.ordinal)!!.select()
      later(1000)
    }

    /** The texts of the plans page on screen (the one the pager has selected). */
    fun page(activity: Activity): List<String> {
      val pager = activity.findViewById<ViewPager>(R.id.pager)
      val shown = (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.currentItem * pager.width }
      val texts = ArrayList<String>()
      fun walk(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
      }
      walk(shown)
      return texts
    }

    /** Opens the plans tab of the home screen. */
    fun plansTab(activity: Activity) {
      activity.findViewById<View>(R.id.bottom_navigation_plans).performClick()
      AppHost.until("the plans tab") { activity.findViewById<View>(R.id.pager)?.isShown == true }
      later()
    }
  }

  @Test
  fun thePlansTabShowsPlansOnTheirPages() {
    val bea = user("fb-plans-bea", "Bea")
    plan(bea, "hike")
    val activity = AppHost.home(mapOf("id" to "fb-plans-ann", "first_name" to "Ann"))
    val ann = AppHost.server.list("users").first { it.path("attributes").path("facebook_uid").asText() == "fb-plans-ann" }
    plan(ann, "climb")
    plansTab(activity)
    AppHost.until("Bea's plan on Discover") { "Let's hike!" in page(activity) || false.also { PlanTest.scroll(activity) } }
    assertTrue("Let's climb!" !in page(activity))
    AppHost.screenshot(activity, "plans-discover")
    tab(activity, PlansPage.HOSTING)
    AppHost.until("Ann's plan on Hosting") { "Let's climb!" in page(activity) }
    assertTrue("Let's hike!" !in page(activity))
  }

  /**
   * On a device five hours east of UTC, late on the last day of a month: the person's plan of that
   * (UTC) day, already the next month on the device, shows under Today on Hosting.
   */
  @Test
  fun aPlanOfTodayShowsUnderTodayOnADeviceOutsideUtc() {
    val zone = TimeZone.getDefault()
    val jodaZone = DateTimeZone.getDefault()
    val noon = DateTime(2030, 1, 31, 12, 0, DateTimeZone.UTC)
    DateTimeUtils.setCurrentMillisOffset(noon.millis - System.currentTimeMillis())
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"))
    DateTimeZone.setDefault(DateTimeZone.forID("Asia/Karachi"))
    try {
      val activity = AppHost.home(mapOf("id" to "fb-plans-hu", "first_name" to "Hu")) { hu ->
        plan(hu, "dance", attributes = mapOf("selected_time" to noon.plusHours(11).millis / 1000)) // 23:00 UTC, 04:00 on Feb 1 on the device
      }
      plansTab(activity)
      tab(activity, PlansPage.HOSTING)
      AppHost.until("the plan on Hosting") { "Let's dance!" in page(activity) }
      val titles = listOf(R.string.plans_group_today, R.string.plans_group_week, R.string.plans_group_month, R.string.plans_group_month_next).map(activity::getString)
      assertEquals(listOf("Today"), page(activity).filter { it in titles })
    } finally {
      DateTimeUtils.setCurrentMillisSystem()
      TimeZone.setDefault(zone)
      DateTimeZone.setDefault(jodaZone)
    }
  }

  /** A plan's row shows its host and those who answered yes or maybe (maybe lightened), not those who can't make it. */
  @Test
  fun aPlansRowShowsWhoIsComing() {
    val plan = plan(user("fb-plans-cy", "Cy"), "skate")
    listOf("fb-plans-di" to "yes", "fb-plans-ed" to "maybe", "fb-plans-flo" to "no").forEach { (id, status) ->
      val guest = user(id, id)
      AppHost.server.create("plan_rsvps", mapOf("plan_id" to plan.path("id").asText(), "user_id" to guest.path("id").asText(), "status" to status))
          .with("relationships").putObject("user").putObject("data").put("type", "users").put("id", guest.path("id").asText())
    }
    val activity = AppHost.home(mapOf("id" to "fb-plans-gil", "first_name" to "Gil"))
    plansTab(activity)
    AppHost.until("the plan's row") { "Let's skate!" in page(activity) || false.also { PlanTest.scroll(activity) } }
    val photos = row(activity, "Let's skate!", R.id.plan_users_photos).findViewById<ViewGroup>(R.id.plan_users_photos)
    AppHost.until("the photos") { later(20); photos.childCount == 3 }
    assertEquals(listOf(false, false, true), (0 until 3).map { (photos.getChildAt(it) as ImageView).colorFilter != null })
  }
}

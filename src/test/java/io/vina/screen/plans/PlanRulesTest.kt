/*
 * Checks rules of the plans code at two levels. Through NewPlanTest's helpers, it checks that the
 * new plan flow refuses an end that does not follow the start and a place with no name. It also
 * calls the plans cache and the date formatter directly. Those direct tests run Rx work on
 * trampoline schedulers, so every stream delivers within the call that subscribes. The formatter
 * test sets the default time zone to UTC and restores it afterwards.
 */
package io.vina.screen.plans

import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.model.Plan
import io.vina.screen.plans.NewPlanTest.Companion.click
import io.vina.screen.plans.NewPlanTest.Companion.newPlan
import io.vina.screen.plans.NewPlanTest.Companion.pickPlace
import io.vina.screen.plans.NewPlanTest.Companion.pickStart
import io.vina.screen.plans.NewPlanTest.Companion.text
import io.vina.host.AppHost.later
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.repository.PlansCache
import io.vina.model.Maybe
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import studio.welvador.lib.rx.RxSchedulers
import java.util.Calendar
import java.util.TimeZone

@RunWith(AndroidHost::class)
class PlanRulesTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()
  }

  @Test
  fun aNewPlansDateThatEndsBeforeItStartsAndAnEmptyPlaceAreRefused() {
    val activity = newPlan(mapOf("id" to "fb-plans-quin", "first_name" to "Quin"))
    activity.findViewById<EditText>(R.id.plan_create_goal_input).setText("run !")
    click(activity, R.id.plan_create_goal_save)

    // An end at the start is refused with the code's message; the step stays
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
    // After the start, the time picker shows again for the end under the same tag; an end of 9
    // equal to the 9 o'clock start is refused.
    pickStart(activity, day, 9)
    val end = activity.fragmentManager.findFragmentByTag("Timepickerdialog") as com.wdullaer.materialdatetimepicker.time.TimePickerDialog
    end.onTimeSetListener.onTimeSet(end, 9, 0, 0)
    end.dismiss()
    later()
    click(activity, R.id.plan_create_date_save)
    assertEquals("Your plan can't end before it starts", ShadowToast.getTextOfLatestToast())
    // The toolbar title is still the date title, which shows the flow stayed on the date step.
    assertEquals(activity.getString(R.string.new_plan_title_datetime), text(activity, R.id.toolbar_title))

    // Skipping the end is allowed
    pickStart(activity, day, 9)
    // This time no end is set, and saving moves on to the place step.
    click(activity, R.id.plan_create_date_save)
    assertEquals(activity.getString(R.string.new_plan_title_place), text(activity, R.id.toolbar_title))

    // A place entered without a name is no place: the step still asks to select one
    pickPlace(activity, "", "3 Elm St")
    // A place with an empty name counts as none, so the pick button keeps its select text.
    assertEquals(activity.getString(R.string.new_plan_place_select), text(activity, R.id.plan_create_place_pick))
  }

  /**
   * trampoline runs each task at once on the calling thread, and it is used for all four
   * schedulers.
   */
  private val now = Schedulers.trampoline()
  private val schedulers = RxSchedulers(now, now, now, now)
  /**
   * Only an id and a start time are set, which is all the cache and formatter tests read.
   */
  private fun plan(id: String, time: Long = 0) = Plan().apply { this.id = id; selectedTime = time }

  @Test
  fun thePlansCacheDownloadsOnceFindsPlansAndDropsDeletedOnes() {
    var downloads = 0
    // The download lambda counts its calls and always returns plans 1 and 2.
    val cache = PlansCache({ downloads++; Observable.just(listOf(plan("1"), plan("2"))) }, schedulers)
    cache.fetch().test()
    cache.fetch().test()
    // The second fetch is served without downloading again, so the count stays at one.
    assertEquals(1, downloads)
    val found = cache.findPlan("2").test()
    assertEquals("2", (found.values().last() as Maybe.Just).data.id)
    assertEquals(Maybe.Empty::class.java, cache.findPlan("9").test().values().last().javaClass)
    // Deleting plan 2 updates the findPlan stream already subscribed above, so its last value
    // becomes Empty.
    cache.deletePlan(plan("2"))
    assertEquals(Maybe.Empty::class.java, found.values().last().javaClass)
    cache.refresh()
    // refresh downloads again, bringing the count to two.
    assertEquals(2, downloads)
  }

  @Test
  fun aPlansDateShowsItsEndFromTheDuration() {
    val zone = TimeZone.getDefault()
    // The formatter uses the default zone, so UTC is set here and the previous zone is restored in
    // finally.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    try {
    val plan = plan("1", time = 1_500_000_000L).apply { duration = 5400 }
    // A start of 1_500_000_000 seconds reads 2:40 AM in UTC. A duration of 5400 seconds adds 90
    // minutes, giving 4:10 AM. With a null duration only the start shows.
    assertEquals("Friday Jul 14\n2:40 AM - 4:10 AM", PlansDateFormatter().formatWithDayNameMultilineDuration(plan))
    assertEquals("Friday Jul 14\n2:40 AM", PlansDateFormatter().formatWithDayNameMultilineDuration(plan.apply { duration = null }))
    } finally { TimeZone.setDefault(zone) }
  }
}

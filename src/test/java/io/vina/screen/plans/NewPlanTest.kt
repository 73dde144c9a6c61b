/*
 * Drives the new plan flow through Robolectric against the AppHost test server. newPlan opens the
 * flow from the plans tab's toolbar, and the helpers then act on each step in order: goal, date,
 * place, people and summary. The tests then read back what reached the server. pickStart,
 * pickPlace and dateAndPlace feed the pickers by calling their listeners or filling their fields,
 * not by tapping through dialogs, and each ends with later so the step has moved on before the
 * next helper reads the screen. PlanRulesTest and PlanTest import these companion helpers, so the
 * step order they assume holds there too.
 */
package io.vina.screen.plans

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.support.v7.widget.Toolbar
import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.vina.R
import io.vina.host.AndroidHost
import io.vina.host.AppHost
import io.vina.host.AppHost.later
import io.vina.screen.plans.PlansTest.Companion.plansTab
import io.vina.screen.plans.newplan.NewPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(AndroidHost::class)
class NewPlanTest {
  companion object {
    @JvmStatic @BeforeClass fun server() = AppHost.useServer()

    /**
     * Clicks the view with [id], then calls later(200) so the click's follow-up work has run
     * before the caller reads or touches the screen again.
     */
    fun click(activity: Activity, id: Int) {
      activity.findViewById<View>(id).performClick()
      later(200)
    }

    /** Opens the new plan screen from the plans tab's toolbar, as [profile]. */
    fun newPlan(profile: Map<String, Any?>): Activity {
      // Builds the home screen as [profile], switches to the plans tab and fires the toolbar's
      // new_plan menu action. The activity that action started is checked to be NewPlanActivity
      // and then built from that same intent, so whatever extras it carries reach the new screen.
      val home = AppHost.home(profile)
      plansTab(home)
      home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.new_plan, 0)
      val started = shadowOf(home).nextStartedActivity
      assertEquals(NewPlanActivity::class.java.name, started.component!!.className)
      // setup() takes the activity through its start lifecycle, and AppHost.idle() is called on it
      // before it is returned.
      return Robolectric.buildActivity(NewPlanActivity::class.java, started).setup().get().also { AppHost.idle() }
    }

    /** Picks [day] at [hour] o'clock in the date and time pickers the date step opens. */
    fun pickStart(activity: Activity, day: Calendar, hour: Int) {
      // The date picker is looked up by the tag it is shown under, and its listener is called
      // directly with the fields of [day], so the month stays zero-based as Calendar keeps it.
      click(activity, R.id.plan_create_date_pick_date)
      val date = activity.fragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
      date.onDateSetListener.onDateSet(date, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
      date.dismiss()
      later()
      // Setting the date brings up the time picker. onTimeSet gets [hour] with zero minutes and
      // seconds, so the start always falls on the hour; for example, 18 gives 18:00.
      val time = activity.fragmentManager.findFragmentByTag("Timepickerdialog") as TimePickerDialog
      time.onTimeSetListener.onTimeSet(time, hour, 0, 0)
      time.dismiss()
      later()
    }

    /** Enters a place in the place picker the place step opens and returns it to the step. */
    fun pickPlace(activity: Activity, name: String, address: String) {
      // The place step starts the picker for a result. The picker activity is built from that same
      // intent, so its result answers the step's request.
      click(activity, R.id.plan_create_place_pick)
      val started = shadowOf(activity).nextStartedActivityForResult
      val picker = Robolectric.buildActivity(PlaceAutocompleteActivity::class.java, started.intent).setup().get()
      val fields = ArrayList<View>()
      // Collects every view under the picker's window depth-first, so the order of the fields
      // found follows the layout.
      fun walk(view: View) { fields += view; if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) } }
      walk(picker.window.decorView)
      // The destructuring takes the first two text fields as name and then address; with fewer
      // than two it throws.
      val (nameInput, addressInput) = fields.filterIsInstance<EditText>()
      nameInput.setText(name)
      addressInput.setText(address)
      // single() requires exactly one button on the picker, and clicking it sets the picker's
      // result.
      fields.filterIsInstance<Button>().single().performClick()
      val result = shadowOf(picker)
      // The picker's result code and intent are delivered to the new plan screen for the request
      // it started, as if the picker had finished.
      shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
      later()
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Goes through the date step ([day] at 18 o'clock) and the place step (Trail Cafe) to the people step. */
    fun dateAndPlace(activity: Activity, day: Calendar) {
      // The start is always 18 o'clock; the first test checks the saved start against that hour.
      pickStart(activity, day, 18)
      later() // the end time may be skipped
      click(activity, R.id.plan_create_date_save)
      pickPlace(activity, "Trail Cafe", "2 Hill Rd")
      // The chosen place shows as the name and the address, each followed by a newline.
      assertEquals("Trail Cafe\n2 Hill Rd\n", text(activity, R.id.plan_create_place_picked_place))
      click(activity, R.id.plan_create_place_save)
    }
  }

  @Test
  fun aNewPlanGoesThroughItsStepsAndIsSentWithItsInvitation() {
    // Cleo's server record is looked up only after newPlan has opened home as her, and she is then
    // befriended with Dee so Dee can appear on the people step.
    val dee = PlansTest.user("fb-plans-dee", "Dee")
    val activity = newPlan(mapOf("id" to "fb-plans-cleo", "first_name" to "Cleo"))
    val cleo = AppHost.server.list("users").first { it.path("attributes").path("facebook_uid").asText() == "fb-plans-cleo" }
    AppHost.befriend(cleo, dee)

    // The goal is typed as "go hiking !". The goal step shows it as "Let's go hiking!", the
    // summary keeps the typed text, and the server gets the activity "go hiking".
    activity.findViewById<EditText>(R.id.plan_create_goal_input).setText("go hiking !")
    click(activity, R.id.plan_create_goal_save)
    assertTrue("Let's go hiking!" in AppHost.texts(activity))

    // Three days ahead keeps an 18 o'clock start in the future at any hour of the run.
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
    dateAndPlace(activity, day)

    // The first child of the people list is clicked, as Dee is the only friend made above.
    AppHost.until("Dee among the people") { "Dee" in AppHost.texts(activity) }
    (activity.findViewById<ViewGroup>(R.id.plan_people_list).getChildAt(0)).performClick()
    later()
    click(activity, R.id.plan_people_save)

    // The summary shows each step's choice
    assertEquals("go hiking !", text(activity, R.id.plan_create_summary_goal))
    assertEquals("Trail Cafe\n2 Hill Rd\n", text(activity, R.id.plan_create_summary_place))
    // later(1500) before and after choosing the type gives the summary time before the next tap.
    later(1500)
    activity.findViewById<View>(R.id.plan_create_summary_type).findViewWithTag<View>(100).performClick() // invite only
    later(1500)
    click(activity, R.id.plan_create_summary_confirm)
    AppHost.until("the sent screen") { activity.findViewById<View>(R.id.plan_create_sent_done)?.isShown == true }

    val plan = AppHost.server.list("plans").single { it.path("attributes").path("activity").asText() == "go hiking" }
    assertEquals("Trail Cafe", plan.path("attributes").path("place").asText())
    assertEquals("2 Hill Rd", plan.path("attributes").path("address").asText())
    // publ is false because invite only was chosen on the summary.
    assertEquals(false, plan.path("attributes").path("publ").asBoolean())
    // selected_time is stored in seconds, so it is multiplied by 1000 before its day of year and
    // hour are compared with the day picked and 18.
    val start = Calendar.getInstance().apply { timeInMillis = plan.path("attributes").path("selected_time").asLong() * 1000 }
    assertEquals(day.get(Calendar.DAY_OF_YEAR) to 18, start.get(Calendar.DAY_OF_YEAR) to start.get(Calendar.HOUR_OF_DAY))
    // Exactly one invitation exists for this plan, and its recipient is Dee.
    assertEquals(listOf(dee.path("id").asText()), AppHost.server.list("plan_invitations")
        .filter { it.path("attributes").path("plan_id").asText() == plan.path("id").asText() }.map { it.path("attributes").path("recipient_id").asText() })
  }

  /** A note added on the summary (Add a note, typed, Save note) goes out with the plan. */
  @Test
  fun aNoteAddedOnTheSummaryIsSentWithThePlan() {
    val activity = newPlan(mapOf("id" to "fb-plans-nell", "first_name" to "Nell"))
    activity.findViewById<EditText>(R.id.plan_create_goal_input).setText("bake bread")
    click(activity, R.id.plan_create_goal_save)
    dateAndPlace(activity, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) })
    // No friend is made here, so the test only waits until the people step's save button has a
    // listener.
    AppHost.until("the people step") { activity.findViewById<View>(R.id.plan_people_save).hasOnClickListeners() }
    click(activity, R.id.plan_people_save)

    // The summary's note controls are reached by their shown text, not by id.
    AppHost.tap(activity, "Add a note")
    activity.findViewById<EditText>(R.id.plan_create_summary_note_input).setText("Bring flour")
    AppHost.tap(activity, "Save note")
    assertEquals("Bring flour", text(activity, R.id.plan_create_summary_note))
    later(1500)
    click(activity, R.id.plan_create_summary_confirm)
    AppHost.until("the sent screen") { AppHost.shown(activity, R.id.plan_create_sent_done) }
    val plan = AppHost.server.list("plans").single { it.path("attributes").path("activity").asText() == "bake bread" }
    // The note is stored as the plan's description.
    assertEquals("Bring flour", plan.path("attributes").path("description").asText())
  }
}

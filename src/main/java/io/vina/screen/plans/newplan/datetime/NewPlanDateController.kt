/*
 * Drives the date-and-time step of the new-plan flow. Top-level helpers open the date and time
 * picker dialogs, and the controller chains them so the user picks a start date, a start time and
 * an optional end time. Each confirmed choice goes through showDateTime, which fills the labels
 * and swaps the pick button for the change and save buttons. It also calls saveClick, which
 * rebinds the save listener to the latest start and end. Saving moves the shared
 * NewPlanStateHolder from WithGoal to WithDate, and while the view is attached the controller also
 * renders any start and end already held by a WithGoal state.
 */
package io.vina.screen.plans.newplan.datetime

import android.os.Parcel
import android.support.v7.widget.AppCompatButton
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.wdullaer.materialdatetimepicker.Utils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.calendar
import io.vina.extensions.coerceNoon
import io.vina.extensions.cloned
import io.vina.extensions.timeOf
import io.vina.extensions.timePoint
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.shared.provider.ResourceProvider
import java.util.Calendar
import javax.inject.Inject

/**
 * Opens a date dialog whose earliest selectable day is today. The callback receives day, 1-based
 * month and year, in that order, so the picker's month 0 arrives as 1.
 */
fun showDatePicker(view: View, selected: Calendar = Calendar.getInstance(), title: String = "SET DATE", result: (Int, Int, Int) -> Unit) {
    // Midnight at the start of today, taken once per call; every range check below compares
    // against it.
    val minDate = Utils.trimToMidnight(Calendar.getInstance())
    val listener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePickerDialog?, year: Int, month: Int, day: Int) {
            result(day, month + 1, year)
        }
    }
    val rangeLimiter = object : DateRangeLimiter {
        override fun setToNearestDate(day: Calendar): Calendar {
            // Days before minDate snap forward to a copy of minDate; any other day is kept as asked.
            return if (day.timeInMillis < minDate.timeInMillis) minDate.clone() as Calendar else day
        }

        override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
            // Uses the same day, month+1, year order as the callback and is then trimmed to
            // midnight, so only days strictly before today are out of range: yesterday is
            // rejected, today is allowed.
            val d = Utils.trimToMidnight(calendar(day, month + 1, year))
            return d.timeInMillis < minDate.timeInMillis
        }

        override fun getStartDate(): Calendar {
            return minDate
        }

        // Returns the current instant moved to year 3000.
        override fun getEndDate(): Calendar {
            val c = Calendar.getInstance()
            c.set(Calendar.YEAR, 3000)
            return c
        }

        override fun getMinYear(): Int {
            return 2017
        }

        override fun getMaxYear(): Int {
            return 3000
        }

        // Writes the fixed year bounds, the current instant and a year-3000 instant; minDate
        // itself is not written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(2017)
            out.writeInt(3000)
            out.writeSerializable(Calendar.getInstance())
            val c = Calendar.getInstance()
            c.set(Calendar.YEAR, 3000)
            out.writeSerializable(c)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    // The dialog opens on the date held by selected, and the Calendar month passed here is still
    // 0-based.
    val picker = DatePickerDialog.newInstance(listener, selected.get(Calendar.YEAR),
        selected.get(Calendar.MONTH),
        selected.get(Calendar.DAY_OF_MONTH))

    picker.setDateRangeLimiter(rangeLimiter)
    picker.setTitle(title)
    picker.show(view.activity.fragmentManager, "Datepickerdialog")
}


/**
 * Opens a 12-hour time dialog limited to quarter hours, starting at min's hour, minute and second.
 * The result callback gets the hour of day and the minute, and it runs only when a time is set, so
 * cancelling or skipping leaves the caller's state unchanged.
 */
fun showTimePicker(view: View, min: Calendar = Calendar.getInstance(), title: String = "SET TIME", minTimePoint: Timepoint? = null, canSkip: Boolean = false, result: (Int, Int) -> Unit) {
    val listener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
            result(hourOfDay, minute)
        }
    }

    val time = TimePickerDialog.newInstance(listener,min.get(Calendar.HOUR_OF_DAY),min.get(Calendar.MINUTE),min.get(Calendar.SECOND),false);

    time.setSelectableTimes(planSelectableTimes())
    time.setTitle(title)
    if (canSkip) {
        // This only relabels the cancel button; pressing it still closes the dialog without
        // calling result.
        time.setCancelText("SKIP");
    }
    if (minTimePoint != null) {
        // Times before minTimePoint can't be chosen; for example, a floor of 14:20 allows 14:30
        // but not 14:15.
        time.setMinTime(minTimePoint);
    }
    time.show(view.activity.fragmentManager, "Timepickerdialog");
}


// Every quarter hour of the day
fun planSelectableTimes(): Array<Timepoint> {
    // Builds 24 hours times 4 quarters, giving 96 points from 00:00 to 23:45 in order.
    val times = arrayListOf<Timepoint>()
    for (t in (0..23).flatMap { hour -> listOf(0, 15, 30, 45).map { minute -> listOf(hour, minute) } }) {
        times.add(Timepoint(t[0], t[1]))
    }
    return times.toTypedArray()
}

class NewPlanDateController : VinaController<NewPlanActivityComponent, NewPlanDateComponent>() {

  override val layoutId = R.layout.screen_plan_datetime
  @Inject lateinit var dateFormatter: PlansDateFormatter
  @Inject lateinit var resource: ResourceProvider
  /**
   * Shared plan state: it is read for the goal and any earlier dates, and written when the user
   * saves.
   */
  @Inject lateinit var state: NewPlanStateHolder

  /**
   * Creates the date subcomponent from the activity component so that onInject can fill the fields
   * above.
   */
  override fun createControllerComponent(activityComponent: NewPlanActivityComponent) =
      activityComponent.newPlanDate()

  override fun onInject(component: NewPlanDateComponent) {
    component.inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    view.findViewById<AppCompatButton>(R.id.plan_create_date_pick_date)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            // Taken at click time. It sets the dialog's initial date and, when today is picked,
            // the earliest allowed start time.
            val now = Calendar.getInstance()
            showDatePicker(view, now, title = "SET START DATE") { d, m, y ->

              val pickedDate = calendar(d, m, y)
              val pickedStart = pickedDate.coerceNoon()

              // If the picked date is today, times before the current
              // time can't be picked.
              val timepoint = if (DateUtils.isToday(pickedDate.timeInMillis)) {
                now.timePoint()
              } else {
                null
              }
              showTimePicker(view, pickedStart, title = "SET START TIME", minTimePoint = timepoint) { hour, minute ->
                // We know the user picked a time on A day. Figure out which.
                val startDateTime = calendar(d, m, y).timeOf(hour, minute)
                // The start is shown before the end picker opens, so skipping the end still leaves
                // a start-only choice that can be saved.
                showDateTime(view, startDateTime)
                val endBase = calendar(d, m, y).timeOf(hour, minute)
                // The end is on the same day as the start, and its picker can't go below the start
                // time; a start of 18:15 allows 18:15 or later.
                showTimePicker(view, endBase.cloned.coerceNoon(), title = "SET END TIME", minTimePoint = endBase.cloned.timePoint(), canSkip = true) { hour, minute ->
                  val endDateTime = calendar(d, m, y).timeOf(hour, minute)
                  showDateTime(view, startDateTime, endDateTime)
                }
              }
            }
          }
        })

    // Tied to the view's lifecycle. Only WithGoal states set the goal label and restore a start
    // picked earlier, and an end is restored only together with a start.
    state.observable.bindToLifecycle(view)
        .ofType(NewPlanState.WithGoal::class.java)
        .subscribe { state ->
          view.findViewById<TextView>(R.id.plan_create_date_goal).text = resource.stringf[R.string.plan_activity](state.activity)
          if (state.start != null) {
            showDateTime(view, state.start!!.calendar())
            if (state.end != null) {
              showDateTime(view, state.start!!.calendar(), state.end!!.calendar())
            }
          }
        }
  }

  /**
   * Each call replaces both labels and all three button listeners, so later clicks act on this
   * start and end.
   */
  fun showDateTime(view: View, start: Calendar, end: Calendar? = null) {
    view.findViewById<TextView>(R.id.plan_create_date_picked_date).text = dateFormatter.formatDateWithName(start)
    // When there is no end, or the formatted end is null, the end label is cleared.
    view.findViewById<TextView>(R.id.plan_create_date_picked_end_date).text = if (end != null) dateFormatter.formatDateWithName(end) ?: "" else ""

    // Save is rebound before the buttons become visible, so it never holds older times.
    saveClick(view, start, end)
    view.findViewById<AppCompatButton>(R.id.plan_create_date_pick_date).beGone()
    view.findViewById<AppCompatButton>(R.id.plan_create_date_change_start).beVisible()
    view.findViewById<AppCompatButton>(R.id.plan_create_date_change_end).beVisible()
    view.findViewById<TextView>(R.id.plan_create_date_save).beVisible()
    view.findViewById<AppCompatButton>(R.id.plan_create_date_change_start).setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        changeStartClicked(view, start, end)
      }
    })
    view.findViewById<AppCompatButton>(R.id.plan_create_date_change_end).setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        changeEndClicked(view, start)
      }
    })
  }

  fun saveClick(view: View, start: Calendar, end: Calendar? = null) {
    val startTime = start.timeInMillis
    // 0 marks a missing end for the check below, and it is also the end value saved in that case.
    val endTime = end?.timeInMillis ?: 0L
    view.findViewById<TextView>(R.id.plan_create_date_save).setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        // Accepts a start strictly before the end, or a positive start with no end. A start equal
        // to the end, or an end before the start, shows the toast instead.
        if (startTime < endTime || (startTime > 0 && endTime == 0L)) {
          // Only a WithGoal state becomes WithDate; any other state is returned unchanged.
          state.update {
            when (it) {
              is NewPlanState.WithGoal -> NewPlanState.WithDate(it.activity, startTime, endTime)
              else -> it
            }
          }
        } else {
          Toast.makeText(view.context, "Your plan can't end before it starts", Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  /**
   * Picks a new start and keeps the current end. A new start that falls after that end is caught
   * only when the user saves.
   */
  fun changeStartClicked(view: View, start: Calendar, end: Calendar? = null) {
    val now = Calendar.getInstance()
    showDatePicker(view, start, title = "START DATE") { d, m, y ->
      val pickedDate = calendar(d, m, y)
      // If the picked date is today, times before the current
      // time can't be picked.
      val timepoint = if (DateUtils.isToday(pickedDate.timeInMillis)) {
        now.timePoint()
      } else {
        null
      }
      showTimePicker(view, pickedDate, title = "START TIME", minTimePoint = timepoint) { hour, minute ->
        // We know the user picked a time on A day. Figure out which.
        showDateTime(view, calendar(d, m, y).timeOf(hour, minute), end)
      }
    }

  }

  /**
   * Picks a new end, using min as the start. The date dialog still allows any day from today
   * onward, and the start-time floor applies only when the picked end day is today.
   */
  fun changeEndClicked(view: View, min: Calendar) {
    showDatePicker(view, min, title = "END DATE") { d, m, y ->
      val pickedDate = calendar(d, m, y)
      // If the picked date is today, times before the start
      // time can't be picked.
      val timepoint = if (DateUtils.isToday(pickedDate.timeInMillis)) {
        min.timePoint()
      } else {
        null
      }
      showTimePicker(view, pickedDate, title = "END TIME", minTimePoint = timepoint) { hour, minute ->
        // We know the user picked a time on A day. Figure out which.
        showDateTime(view, min, calendar(d, m, y).timeOf(hour, minute))
      }
    }
  }
}

package io.vina.screen.plans.newplan.datetime

import android.os.Parcel
import android.view.View
import com.wdullaer.materialdatetimepicker.Utils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import io.vina.extensions.activity
import io.vina.extensions.calendar
import java.util.Calendar

fun showDatePicker(view: View, selected: Calendar = Calendar.getInstance(), title: String = "SET DATE", result: (Int, Int, Int) -> Unit) {
    // Today at midnight, so any time today stays selectable while earlier days fall out of range.
    val minDate = Utils.trimToMidnight(Calendar.getInstance())
    val listener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePickerDialog?, year: Int, month: Int, day: Int) {
            // The picker's month is zero-based; result gets a 1-based month, in day, month, year
            // order.
            result(day, month + 1, year)
        }
    }
    val da = object : DateRangeLimiter {
        override fun setToNearestDate(day: Calendar): Calendar {
            // Always snaps back to the initially selected date, whatever day is asked for.
            return selected
        }

        override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
            // Trimmed to midnight so it compares day-to-day with minDate.
            val d = Utils.trimToMidnight(calendar(day, month + 1, year))
            return d.timeInMillis < minDate.timeInMillis
        }

        override fun getStartDate(): Calendar {
            return minDate
        }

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

    val picker = DatePickerDialog.newInstance(listener, selected.get(Calendar.YEAR),
        selected.get(Calendar.MONTH),
        selected.get(Calendar.DAY_OF_MONTH))

    picker.setDateRangeLimiter(da)
    picker.setTitle(title)
    picker.show(view.activity.fragmentManager, "Datepickerdialog")
}


fun showTimePicker(view: View, min: Calendar = Calendar.getInstance(), title: String = "SET TIME", minTimePoint: Timepoint? = null, canSkip: Boolean = false, result: (Int, Int) -> Unit) {
    val listener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
            result(hourOfDay, minute)
        }
    }

    // The final false requests a 12-hour display; onTimeSet still reports hourOfDay as 0–23.
    val time = TimePickerDialog.newInstance(listener,min.get(Calendar.HOUR_OF_DAY),min.get(Calendar.MINUTE),min.get(Calendar.SECOND),false);

    time.setSelectableTimes(planSelectableTimes())
    time.setTitle(title)
    if (canSkip) {
        // Cancelling never calls result, so a skip shows up only as result not being called.
        time.setCancelText("SKIP");
    }
    if (minTimePoint != null) {
        time.setMinTime(minTimePoint);
    }
    time.show(view.activity.fragmentManager, "Timepickerdialog");
}


// Every quarter hour of the day
fun planSelectableTimes(): Array<Timepoint> {
    // 24 hours × 4 quarters = 96 timepoints, from 00:00 to 23:45, all with zero seconds.
    val times = arrayListOf<Timepoint>()
    for (t in (0..23).flatMap { hour -> listOf(0, 15, 30, 45).map { minute -> listOf(hour, minute) } }) {
        times.add(Timepoint(t[0], t[1]))
    }
    return times.toTypedArray()
}

/*
 * Turns a plan's stored start time and optional length into display strings, and formats arbitrary
 * dates with the same weekday pattern. Each plan method reads selectedTime as seconds, converts it
 * to milliseconds and applies one of six patterns held on one instance for the whole application
 * scope.
 */
package io.vina.screen.plans.domain

import io.vina.model.Plan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class PlansDateFormatter @Inject constructor() {
    /**
     * Each pattern is built lazily on first use, so the default locale is read at that moment and
     * kept afterwards.
     */
    private val dateFormat by lazy { SimpleDateFormat("MMM d '@' h:mm a", Locale.getDefault()) }
    private val dateFormatWithDay by lazy { SimpleDateFormat("EEEE MMM d '@' h:mm a", Locale.getDefault()) }
    private val dateFormatWithDayMultiline by lazy { SimpleDateFormat("EEEE MMM d\nh:mm a", Locale.getDefault()) }
    private val hourFormat by lazy { SimpleDateFormat("h:mm a", Locale.getDefault()) }
    private val shortMonthFormat by lazy { SimpleDateFormat("MMM d", Locale.getDefault()) }
    private val shortHourFormat by lazy { SimpleDateFormat("h a", Locale.getDefault()) }

    fun format(plan: Plan): String {
        // selectedTime counts seconds, so 1_700 becomes 1_700_000 ms; a null time falls back to
        // the epoch rather than failing.
        return dateFormat.format(Date((plan.selectedTime ?: 0L) * 1000L))
    }

    fun formatWithDayName(plan: Plan): String {
        return dateFormatWithDay.format(Date((plan.selectedTime ?: 0L) * 1000L))
    }

    fun formatWithDayNameMultiline(plan: Plan): String {
        return dateFormatWithDayMultiline.format(Date((plan.selectedTime ?: 0L) * 1000L))
    }

    fun formatWithDayNameMultilineDuration(plan: Plan): String {
        val startDate = Date((plan.selectedTime ?: 0L) * 1000L)
        val start = dateFormatWithDayMultiline.format(startDate)
        if (plan.duration != null) {
            // Duration is also in seconds: 5400 puts the end 90 minutes after the start, appended
            // after " - " as only the clock time.
            val endDate = Date(startDate.time + (plan.duration ?: 0) * 1000L)
            return start + " - " + hourFormat.format(endDate)
        } else {
            return start
        }
    }

    fun formatShortDate(plan: Plan): String {
        return shortMonthFormat.format(Date((plan.selectedTime ?: 0L) * 1000L))
    }

    fun formatShortStartHour(plan: Plan): String {
        return shortHourFormat.format(Date((plan.selectedTime ?: 0L) * 1000L))
    }

    /**
     * All three overloads reuse the weekday pattern, differing only in how the input is turned
     * into a java.util.Date.
     */
    fun formatDateWithName(date: Date): String {
        return dateFormatWithDay.format(date)
    }

    fun formatDateWithName(date: Calendar): String {
        return dateFormatWithDay.format(date.time)
    }

    fun formatDateWithName(date: DateTime): String {
        return dateFormatWithDay.format(date.toDate())
    }
}

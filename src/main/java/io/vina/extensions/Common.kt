/*
 * Small top-level helpers for colors, lambdas, density conversion, list building, Calendar and
 * Joda DateTime handling, guarded actions, email checks, line joining and size queries. timeOf and
 * coerceNoon change and return their receiver, so take cloned first when the original must stay as
 * it was.
 */
package io.vina.extensions

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.support.annotation.ColorInt
import android.util.Patterns

import com.wdullaer.materialdatetimepicker.time.Timepoint

import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

val lightenColorFilter = PorterDuffColorFilter(Color.argb(155, 155, 155, 155), PorterDuff.Mode.LIGHTEN)

val emptyFunction = { _: Any? -> }
val emptyAction: () -> Unit = {}
val logError = { error: Throwable -> Timber.e(error) }

/**
 * Integer division drops the remainder: 1999L.seconds is 1.
 */
val Long.seconds get() = this / 1000

// Resources
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * dp truncates with toInt, while dpf keeps the fraction; at density 2.0, 10.dp is 20, and px
 * divides, so 20.px is 10.0.
 */
val Int.dpf get() = (this * Resources.getSystem().displayMetrics.density)
val Int.px get() = (this / Resources.getSystem().displayMetrics.density)

infix fun <T> T.and(`object`: T) = listOf(this, `object`)
infix fun <T> T.and(list: List<T>) = listOf(this) + list

// Networking
val String.uri: Uri get() = Uri.parse(this)

// Date and Time
fun Long.dateTime() = DateTime(this)
fun Long.calendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar
}
fun calendar(d: Int, m: Int, y: Int): Calendar {
    val calendar = Calendar.getInstance()!!
    calendar.set(Calendar.YEAR, y)
    // m is 1-based but Calendar months start at 0, so m = 1 becomes Calendar.JANUARY.
    calendar.set(Calendar.MONTH, m - 1)
    calendar.set(Calendar.DAY_OF_MONTH, d)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar
}
val Calendar.cloned get() = this.clone() as Calendar
fun Calendar.timeOf(h: Int, m: Int): Calendar {
    set(Calendar.HOUR_OF_DAY, h)
    set(Calendar.MINUTE, m)
    set(Calendar.MILLISECOND, 0)
    return this
}
fun Calendar.isSameDate(other: Calendar) = get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
        get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
fun Pair<Triple<Int, Int, Int>, Pair<Int, Int>>.asDateTime(): DateTime {
    val (date, time) = this
    val (day, month, year) = date
    val (hour, minute) = time
    // The DateTime is built in the default zone; withZone then keeps that instant and only
    // switches the zone to UTC.
    return DateTime(year, month, day, hour, minute).withZone(DateTimeZone.UTC)
}
fun Calendar.timePoint(): Timepoint = Timepoint(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND))
val DateTime.calendar get() = this.toCalendar(Locale.getDefault())
fun Calendar.coerceNoon(): Calendar {
    val hour = get(Calendar.HOUR_OF_DAY)
    set(Calendar.HOUR_OF_DAY, if (hour < 12) 12 else hour)
    set(Calendar.MINUTE, if (hour < 12) 0 else get(Calendar.MINUTE))
    return this
}

fun safeContext(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        safeLog(e)
    }
}

/**
 * Gives Unit for any receiver, so appending .sealed turns a when statement into an expression,
 * which Kotlin requires to be exhaustive.
 */
val <A> A.sealed get() = Unit

fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

fun StringBuilder.appendLine(text: String?) {
    if (!text.isNullOrEmpty()) {
        // A newline goes only between entries: "a" then "b" gives "a\nb"; null or empty text adds
        // nothing.
        if (this.isNotEmpty()) this.append('\n')
        this.append(text)
    }
}

fun String.withDimension(sideSize: Int) = "$this?w=$sideSize&h=$sideSize"

/**
 * Puts the value into red, green and blue: 0x80.gray is 0x808080, and .opaque then sets alpha to
 * 0xFF.
 */
@get:ColorInt val Int.gray get() = (this shl 0x10) or ((this shl 8) or this)
@get:ColorInt val Int.opaque get() = (0xFF000000L.toInt() or this)

/*
 * Joda-Time helpers for whole-day intervals, Unix seconds and UTC conversions; seconds and
 * milliseconds convert by factors of 1000.
 */
package io.vina.extensions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval

/**
 * The interval runs from midnight of this value's date in its own zone to midnight of the next
 * date, with the end excluded.
 */
fun DateTime.dayInterval(): Interval {
  val start = toLocalDate().toDateTimeAtStartOfDay(zone)
  val end = plusDays(1).toLocalDate().toDateTimeAtStartOfDay(zone)
  return Interval(start, end)
}

/**
 * The date is still read in this value's own zone; only the two midnights are placed in UTC.
 */
fun DateTime.dayIntervalUTC(): Interval {
  val start = toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC)
  val end = plusDays(1).toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC)
  return Interval(start, end)
}

/**
 * Whole seconds, truncated; for example, 1999 ms gives 1.
 */
val DateTime.unix
  get() = millis / 1000L

fun nowUTC(): DateTime = DateTime.now().withZone(DateTimeZone.UTC)

fun nowUnixTime(): Long = DateTime.now().withZone(DateTimeZone.UTC).unix

/**
 * This reverses unix: 5 seconds becomes 5000 ms, as a UTC DateTime.
 */
fun Long.toDateTime() = DateTime(this * 1000L, DateTimeZone.UTC)

/**
 * A null value counts as 0 seconds.
 */
val Long?.asMillis get() = (this ?: 0L) * 1000L

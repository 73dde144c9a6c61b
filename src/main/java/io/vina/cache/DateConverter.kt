/*
 * Room type converter that maps Date to epoch milliseconds and back, passing null through
 * unchanged both ways.
 */
package io.vina.cache

import android.arch.persistence.room.TypeConverter

import java.util.Date

class DateConverter
{
  @TypeConverter fun fromTimestamp(value: Long?): Date?
  {
    return if (null == value) null else Date(value)
  }
  
  @TypeConverter
  fun dateToTimestamp(date: Date?): Long?
  {
    return if (null != date) date.getTime() else null
  }
}

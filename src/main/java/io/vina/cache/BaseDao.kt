/*
 * Shared Room write operations that each entity DAO inherits, for single objects or varargs.
 */
package io.vina.cache

import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Update

interface BaseDao<in T>
{
  @Insert
  fun insert(obj: T)
  
  @Insert fun insert(vararg obj: T)
  
  @Update fun update(obj: T)
  
  @Update fun update(vararg obj: T)
  
  @Delete fun delete(obj: T)
}

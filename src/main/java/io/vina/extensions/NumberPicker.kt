/*
 * Configures a NumberPicker as an index-based list selector and swaps its divider drawable through
 * reflection.
 */
package io.vina.extensions

import android.content.res.Resources
import android.support.v4.content.ContextCompat
import android.widget.NumberPicker
import io.vina.R

fun NumberPicker.show(items: List<String>) {
  minValue = 0
  // Clears the old labels before the range changes, so the new range is never paired with the
  // previous array, which may be shorter. Items must be non-empty; an empty list sets maxValue to
  // -1.
  displayedValues = null
  maxValue = items.size - 1
  displayedValues = items.toTypedArray()
  wrapSelectorWheel = false
}

fun NumberPicker.onSelected(action: (Int) -> Unit) {
  // The listener passes only the new value, which is an index into the list given to show.
  setOnValueChangedListener { _, _, newVal -> action.invoke(newVal) }
}

fun NumberPicker.setThinDivider() {
  // Looks up the private divider field by name and stops after the first match. Any caught failure
  // is only printed, which leaves the default divider in place.
  val pickerFields = NumberPicker::class.java.declaredFields
  for (field in pickerFields) {
    if (field.name == "mSelectionDivider") {
      field.isAccessible = true
      try {
        val divider = ContextCompat.getDrawable(context, R.drawable.plan_picker_divider)
        field.set(this, divider)
      } catch (e: IllegalArgumentException) {
        e.printStackTrace()
      } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
      } catch (e: IllegalAccessException) {
        e.printStackTrace()
      }
      break
    }
  }
}

package io.vina.extensions

import android.content.res.Resources
import android.support.v4.content.ContextCompat
import android.widget.NumberPicker
import io.vina.R

fun NumberPicker.show(items: List<String>) {
  minValue = 0
  // Dropping the old labels first keeps them from being paired with the new range before the new
  // array is set.
  displayedValues = null
  // An empty list gives -1, which NumberPicker rejects as a maximum.
  maxValue = items.size - 1
  displayedValues = items.toTypedArray()
  wrapSelectorWheel = false
}

fun NumberPicker.onSelected(action: (Int) -> Unit) {
  setOnValueChangedListener { _, _, newVal -> action.invoke(newVal) }
}

fun NumberPicker.setThinDivider() {
  // Finds the private divider field by reflection. If the field is absent, the picker is left
  // unchanged.
  val pickerFields = NumberPicker::class.java.declaredFields
  for (pf in pickerFields) {
    if (pf.name == "mSelectionDivider") {
      pf.isAccessible = true
      try {
        val dwColor = ContextCompat.getDrawable(context, R.drawable.plan_picker_divider)
        pf.set(this, dwColor)
      } catch (e1: IllegalArgumentException) {
        e1.printStackTrace()
      } catch (e1: Resources.NotFoundException) {
        e1.printStackTrace()
      } catch (e1: IllegalAccessException) {
        e1.printStackTrace()
      }
      break
    }
  }
}

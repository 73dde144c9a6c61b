/*
 * Reads or replaces an EditText's content as a String, always with an editable buffer.
 */
package io.vina.extensions

import android.widget.EditText
import android.widget.TextView

fun EditText.clear() = setText("", TextView.BufferType.EDITABLE)

var EditText.editable: String
  get() = text.toString()
  set(value) {
    setText(value, TextView.BufferType.EDITABLE)
  }

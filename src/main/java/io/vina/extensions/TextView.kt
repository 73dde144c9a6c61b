/*
 * Kotlin-style helpers for TextView listeners and optional text.
 */
package io.vina.extensions

import android.view.KeyEvent
import android.widget.TextView

fun TextView.textChangedListener(init: __TextWatcher.() -> Unit) {
    val listener = __TextWatcher()
    // The init block configures the watcher before it is attached.
    listener.init()
    addTextChangedListener(listener)
}

fun TextView.onEditorAction(l: (v: TextView, actionId: Int, event: KeyEvent) -> Boolean) {
    setOnEditorActionListener(l)
}

fun TextView.textIfPresent(input: String?) {
    // showIf gets false for null, empty or whitespace-only input; the text is assigned either way.
    showIf(input != null && input.isNotBlank())
    this.text = input
}

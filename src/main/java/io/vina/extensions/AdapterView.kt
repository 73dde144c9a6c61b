/*
 * Builds an __AdapterView_OnItemSelectedListener, lets init configure it, then sets it on this
 * AdapterView.
 */
package io.vina.extensions

import android.widget.Adapter
import android.widget.AdapterView

inline fun AdapterView<out Adapter>.onItemSelectedListener(init: __AdapterView_OnItemSelectedListener.() -> Unit) {
    val listener = __AdapterView_OnItemSelectedListener()
    listener.init()
    setOnItemSelectedListener(listener)
}

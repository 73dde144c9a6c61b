/*
 * Shorthands for listening to SeekBar progress and tinting the bar.
 */
package io.vina.extensions

import android.graphics.PorterDuff
import android.widget.SeekBar

fun SeekBar.onSeekChanged(s: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(SeekBarChangedListener(s))
}

fun SeekBar.color(color: Int) {
    // SRC_IN keeps each drawable's shape and alpha but replaces its colour.
    progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    thumb.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/*
 * Adapts a progress callback to SeekBar.OnSeekBarChangeListener, forwarding each progress change
 * whether the user or code caused it; touch start and stop are ignored.
 */
package io.vina.extensions

import android.widget.SeekBar

class SeekBarChangedListener(val progress: (Int) -> Unit) :
        SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // this. selects the property, because the parameter progress shadows it.
        this.progress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}

/*
 * Binds a settings row where a seek bar picks a distance in miles, echoed in a text view beside
 * it. Seek progress starts at 0 while miles start at 1, so each direction shifts by one. Each user
 * change writes the new miles back to the item and emits it on the item's changed stream.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import io.vina.R
import io.vina.extensions.onSeekChanged

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsDistanceRangeViewType : ViewType<SettingsDistanceRange, SettingsDistanceRangeViewType.DistanceRangeHolder>() {

    class DistanceRangeHolder(view: View) : Holder(view) {
        val seekBar = findView<SeekBar>(R.id.vt_settings_distance_range_seek_bar)
        val text = findView<TextView>(R.id.vt_settings_distance_range_text)
    }

    override fun bindView(
            context: Context,
            holder: DistanceRangeHolder,
            item: SettingsDistanceRange,
            payloads: MutableList<Any>?
    ) {
        // Drops the earlier listener before setting progress, so the programmatic change below
        // does not write or emit anything.
        holder.seekBar.setOnSeekBarChangeListener(null)
        // Miles 1 maps to progress 0, so 10 miles shows as progress 9 and back.
        holder.seekBar.progress = item.miles - 1
        holder.text.text = item.miles.toString()
        holder.seekBar.onSeekChanged {
            holder.text.text = (1 + it).toString()
            item.miles = 1 + it
            item.changed.onNext(it + 1)
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): DistanceRangeHolder {
        return inflater.inflate(
                R.layout.vt_settings_distance_range,
                parent,
                false
        ).let { DistanceRangeHolder(it) }
    }
}

/*
 * Binds a SettingsAgeRangeSlider to a range bar with min and max labels. Each bind clears the old
 * listener, places the pins from the item clamped to 20..70, labels the ends "<20" and "70+", and
 * then attaches a new listener. That listener copies the pin values into the item and emits them,
 * sending 20 as 0 and 70 as 150. When a report falls outside 0..50, it is logged and the pins are
 * reset.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.appyvet.rangebar.RangeBar
import com.crashlytics.android.Crashlytics

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsAgeRangeViewType : ViewType<SettingsAgeRangeSlider, SettingsAgeRangeViewType.AgeRangeHolder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): AgeRangeHolder =
            AgeRangeHolder(inflater.inflate(R.layout.vt_settings_age_range, parent, false))

    override fun bindView(context: Context, holder: AgeRangeHolder, item: SettingsAgeRangeSlider, payloads: MutableList<Any>?) {
        // Cleared first so that placing pins on a recycled holder cannot reach a listener attached
        // for an earlier item.
        holder.bar.setOnRangeBarChangeListener(null)
        holder.bar.setRangePinsByValue(
                item.from.toFloat().coerceIn(20f, 70f),
                item.to.toFloat().coerceIn(20f, 70f)
        )
        holder.max.text = if (holder.bar.rightPinValue == "70") "70+" else holder.bar.rightPinValue
        holder.min.text = if (holder.bar.leftPinValue == "20") "<20" else holder.bar.leftPinValue
        // Listener values are treated as offsets from 20, so 0..50 matches pin values 20..70; for
        // example, offset 5 is pin 25.
        val min = 20 - 20 // 0
        val max = 70 - 20 // 50
        // pins may be reported outside of the range, such values are logged and pulled back
        holder.bar.setOnRangeBarChangeListener { _, from, to, _, _ ->
            if (from >= min && to <= max) {
                holder.max.text = if (holder.bar.rightPinValue == "70") "70+" else holder.bar.rightPinValue
                holder.min.text = if (holder.bar.leftPinValue == "20") "<20" else holder.bar.leftPinValue
                // The item keeps the raw pin values (20..70), while the emitted pair uses the
                // widened ends.
                item.from = holder.bar.leftPinValue.toInt()
                item.to = holder.bar.rightPinValue.toInt()
                // increase received range:
                // 20 -> 0
                // 70 -> 150
                item.changed.onNext(Pair(
                        if (holder.bar.leftPinValue.toInt() == 20) 0 else holder.bar.leftPinValue.toInt(),
                        if (holder.bar.rightPinValue.toInt() == 70) 150 else holder.bar.rightPinValue.toInt()
                ))
            } else {
                // For example, from -3 and to 60 are clamped to 0 and 50, so the pins return to 20
                // and 70.
                val crashlyticsError = RuntimeException("Received weird stuff, from: $from, to: $to")
                Crashlytics.logException(crashlyticsError)
                holder.bar.setRangePinsByValue(
                        (from.coerceAtLeast(min) + 20).toFloat().coerceIn(20f, 70f),
                        (to.coerceAtMost(max) + 20).toFloat().coerceIn(20f, 70f)
                )
            }
        }
    }

    /**
     * The id comes from this view type's class hash, so every age slider gets the same id.
     */
    override fun itemId(item: SettingsAgeRangeSlider?): Long {
        return this::class.java.hashCode().toLong()
    }

    class AgeRangeHolder(view: View): Holder(view) {
        val bar: RangeBar = findView(R.id.vt_settings_age_range_bar)
        val min: TextView = findView(R.id.vt_settings_age_range_min)
        val max: TextView = findView(R.id.vt_settings_age_range_max)
    }
}

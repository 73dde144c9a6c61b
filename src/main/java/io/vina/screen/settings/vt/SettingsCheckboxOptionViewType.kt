/*
 * Binds a SettingsCheckboxOption to a checkbox and a title. Tapping the title toggles the box.
 * Each check change writes the state into the item, emits it on stateChanged, and restyles the
 * title: bold with the accent colour when checked, normal with a muted colour otherwise. The class
 * is open, so subclasses can reuse this binding.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

open class SettingsCheckboxOptionViewType : ViewType<SettingsCheckboxOption, SettingsCheckboxOptionViewType.CheckboxOptionHolder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): CheckboxOptionHolder =
            CheckboxOptionHolder(inflater.inflate(R.layout.vt_settings_checkbox_option, parent, false))

    override fun bindView(context: Context, holder: CheckboxOptionHolder, item: SettingsCheckboxOption, payloads: MutableList<Any>?) {
        // Both listeners are cleared before isChecked is set, so restoring state on a recycled
        // holder emits nothing on any item's subject.
        holder.title.setOnClickListener(null)
        holder.checked.setOnCheckedChangeListener(null)
        holder.checked.isChecked = item.state
        holder.title.text = item.label
        // The title routes through toggle, so its taps follow the same listener path as direct
        // checkbox taps.
        holder.title.setOnClickListener {
            holder.checked.toggle()
        }
        applyTextStyle(context, holder.title, item.state)
        // Attached last, so only later user changes update the item and reach the subject.
        holder.checked.setOnCheckedChangeListener { _, checked ->
            item.state = checked
            item.stateChanged.onNext(checked)
            applyTextStyle(context, holder.title, item.state)
        }
    }

    /**
     * Typeface.create is built from the current typeface, so only the weight changes and the
     * family is kept.
     */
    private fun applyTextStyle(context: Context, text: TextView, checked: Boolean) {
        val (typeface, colorRes) = if (checked) {
            Pair(Typeface.create(text.typeface, Typeface.BOLD), R.color.settings_accent_color)
        } else {
            Pair(Typeface.create(text.typeface, Typeface.NORMAL), R.color.settings_checkbox_option_not_checked)
        }
        text.typeface = typeface
        text.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Ids come straight from id, so ids must differ within one list.
     */
    override fun itemId(item: SettingsCheckboxOption): Long {
        return item.id
    }

    class CheckboxOptionHolder(view: View) : Holder(view) {
        val checked: CompoundButton = findView(R.id.vt_settings_checkbox_option_checked)
        val title: TextView = findView(R.id.vt_settings_checkbox_option_title)
    }
}

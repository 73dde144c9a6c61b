/*
 * Shows the item's current email in the single text view found by id inside the inflated
 * email-input layout.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R

import ru.noties.vt.HolderSingle
import ru.noties.vt.ViewType

class SettingsEmailInputViewType : ViewType<SettingsEmailInput, HolderSingle<TextView>>() {

    /**
     * Returns one id for every email-input item, taken from this class's hash code, whatever the
     * email holds.
     */
    override fun itemId(item: SettingsEmailInput?) = this::class.java.hashCode().toLong()

    /**
     * A null email sets null text, which the text view shows as empty.
     */
    override fun bindView(
            context: Context,
            holder: HolderSingle<TextView>,
            item: SettingsEmailInput,
            payloads: MutableList<Any>?
    ) {
        (holder.view as TextView).text = item.current
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
            HolderSingle<TextView>(inflater.inflate(R.layout.vt_settings_email_input, parent, false), R.id.vt_settings_email_input)
}

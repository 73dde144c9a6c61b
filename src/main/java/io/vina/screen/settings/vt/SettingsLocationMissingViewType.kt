/*
 * Fills the missing-location row's rationale text view with one of two strings. The item's never
 * flag picks which one.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsLocationMissingViewType : ViewType<SettingsLocationMissing, Holder>() {

    override fun bindView(context: Context, holder: Holder, input: SettingsLocationMissing, payloads: MutableList<Any>?) {
        val text = holder.itemView.findViewById<TextView>(R.id.vt_settings_location_rationale)
        // A true flag shows the never rationale; false shows the request rationale.
        text.text = if (input.never) context.getString(R.string.settings_location_rationale_never)
        else context.getString(R.string.settings_location_rationale_request)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
            Holder(inflater.inflate(R.layout.vt_settings_location_missing, parent, false))
}

/*
 * Shows a phone prefix and number in two text views. createView inflates the layout, and the
 * holder finds both views once. bindView then copies the item's strings into them.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.vina.R
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsPhoneInputViewType : ViewType<SettingsPhoneInput, SettingsPhoneInputViewType.PhoneInputHolder>() {

    class PhoneInputHolder(view: View) : Holder(view) {
        /**
         * Both lookups happen once per holder, so each later bind only assigns text.
         */
        val prefix = view.findViewById<TextView>(R.id.vt_settings_phone_input_prefix)
        val number = view.findViewById<TextView>(R.id.vt_settings_phone_input_number)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): PhoneInputHolder {
        val view = inflater.inflate(R.layout.vt_settings_phone_input, parent, false)
        return PhoneInputHolder(view)
    }

    override fun bindView(context: Context?, holder: PhoneInputHolder, item: SettingsPhoneInput, payloads: MutableList<Any>?) {
        // The prefix and number are shown as they are, with no formatting or joining here.
        holder.prefix.text = item.prefix
        holder.number.text = item.number
    }
}

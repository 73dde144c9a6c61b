/*
 * Keeps the checkbox option view type's behaviour and only swaps in the switch layout, still
 * building a CheckboxOptionHolder over it.
 */
package io.vina.screen.settings.vt

import android.view.LayoutInflater
import android.view.ViewGroup
import io.vina.R

class SettingsSwitchOptionViewType : SettingsCheckboxOptionViewType() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): CheckboxOptionHolder {
        val view = inflater.inflate(R.layout.vt_settings_switch_option, parent, false)
        return CheckboxOptionHolder(view)
    }
}

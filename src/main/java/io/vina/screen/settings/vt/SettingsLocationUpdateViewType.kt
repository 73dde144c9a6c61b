/*
 * Inflates a fixed layout for the location-update row. Binding is empty because the item has no
 * fields. All binding parameters are declared nullable and none is read.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsLocationUpdateViewType : ViewType<SettingsLocationUpdate, Holder>() {

    override fun bindView(
            context: Context?,
            holder: Holder?,
            item: SettingsLocationUpdate?,
            payloads: MutableList<Any>?
    ) {
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) = Holder(
            inflater.inflate(
                    R.layout.vt_settings_location_update,
                    parent,
                    false
            )
    )
}

/*
 * Inflates a fixed divider layout for the divider item. Binding does nothing because the item has
 * no fields to show.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsDividerViewType : ViewType<SettingsDivider, Holder>() {

    override fun bindView(context: Context, holder: Holder, item: SettingsDivider, payloads: MutableList<Any>?) {
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
            Holder(inflater.inflate(R.layout.vt_settings_divider, parent, false))
}

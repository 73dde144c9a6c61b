/*
 * Shows the deactivate row from a fixed layout in a plain Holder; binding sets nothing.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsDeactivateViewType : ViewType<SettingsDeactivate, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(inflater.inflate(R.layout.vt_settings_deactivate, parent, false))

    /**
     * The id comes from this view type's class hash, so every deactivate item shares one id.
     */
    override fun itemId(item: SettingsDeactivate?): Long {
        return this::class.java.hashCode().toLong()
    }

    override fun bindView(context: Context?, holder: Holder?, item: SettingsDeactivate?, payloads: MutableList<Any>?) {
        // static layout, nothing to bind
    }
}

/*
 * Renders the log-out settings row by inflating a fixed layout. Nothing from the item is bound, so
 * the row looks the same every time.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.vina.R
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsLogOutViewType : ViewType<SettingsLogOut, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_settings_log_out, parent, false))
    }

    /**
     * Left empty because the item carries no data to show.
     */
    override fun bindView(context: Context?, holder: Holder?, item: SettingsLogOut?, payloads: MutableList<Any>?) {
    }

    override fun itemId(item: SettingsLogOut?): Long {
        // The id comes from this view type's class, not from the item, so every log-out row gets
        // the same id.
        return javaClass.hashCode().toLong()
    }
}

/*
 * Renders a section footer by inflating a fixed layout. It binds nothing and keeps the library's
 * default item id.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.vina.R
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsSectionFooterViewType : ViewType<SettingsSectionFooter, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_settings_section_footer, parent, false))
    }

    /**
     * Left empty because a footer has no item data to show.
     */
    override fun bindView(context: Context?, holder: Holder?, item: SettingsSectionFooter?, payloads: MutableList<Any>?) {
    }
}

/*
 * Shows an inner header's title in one TextView holder. The title sets both the shown text and the
 * row's id.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.vina.R
import ru.noties.vt.HolderSingle
import ru.noties.vt.ViewType

class SettingsSectionInnerHeaderViewType : ViewType<SettingsSectionInnerHeader, HolderSingle<TextView>>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): HolderSingle<TextView> {
        // The second argument names the title view inside the inflated layout, so the holder's
        // view refers to that TextView.
        return HolderSingle(inflater.inflate(R.layout.vt_settings_section_inner_header, parent, false), R.id.vt_settings_section_inner_header_title)
    }

    override fun bindView(context: Context, holder: HolderSingle<TextView>, item: SettingsSectionInnerHeader, payloads: MutableList<Any>?) {
        holder.view.text = item.title
    }

    override fun itemId(item: SettingsSectionInnerHeader): Long {
        // The id is the title's hash, so equal titles anywhere in the list get equal ids and
        // cannot be told apart by id.
        return item.title.hashCode().toLong()
    }
}

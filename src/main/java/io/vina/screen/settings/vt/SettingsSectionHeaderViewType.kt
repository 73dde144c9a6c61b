/*
 * Shows a section header's title in a single TextView holder. The title sets both the shown text
 * and the row's id, so headers are told apart only by their text.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.vina.R
import ru.noties.vt.HolderSingle
import ru.noties.vt.ViewType

class SettingsSectionHeaderViewType : ViewType<SettingsSectionHeader, HolderSingle<TextView>>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): HolderSingle<TextView> {
        // Uses the holder constructor without a view id, unlike the inner header type, which
        // passes the title's id.
        return HolderSingle(inflater.inflate(R.layout.vt_settings_section_header, parent, false))
    }

    override fun bindView(context: Context, holder: HolderSingle<TextView>, item: SettingsSectionHeader, payloads: MutableList<Any>?) {
        holder.view.text = item.title
    }

    override fun itemId(item: SettingsSectionHeader): Long {
        // The id is the title's hash, so two headers both titled "Account" get the same id.
        return item.title.hashCode().toLong()
    }
}

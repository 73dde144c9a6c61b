/*
 * Renders any link-style settings item, such as the edit-profile and FAQ items, with one inflated
 * layout. Binding looks up the layout's link text view and fills it with the item's string
 * resource.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import io.vina.R

import ru.noties.vt.HolderSingle
import ru.noties.vt.ViewType

class SettingsLinkViewType : ViewType<SettingsLinkItem, HolderSingle<FrameLayout>>() {
    /**
     * The string resource id doubles as the item id, so two link items with the same label get the
     * same id.
     */
    override fun itemId(item: SettingsLinkItem) = item.textResource.toLong()

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
            HolderSingle<FrameLayout>(
                    inflater.inflate(
                            R.layout.vt_settings_link,
                            parent,
                            false
                    )
            )

    override fun bindView(context: Context, holder: HolderSingle<FrameLayout>, item: SettingsLinkItem, payloads: MutableList<Any>?) {
        holder.view.findViewById<TextView>(R.id.linkText).text = context.getText(item.textResource)
    }
}

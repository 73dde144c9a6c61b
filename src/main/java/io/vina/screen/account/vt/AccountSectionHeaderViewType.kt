/*
 * Renders an AccountSectionHeader as a TextView row that shows its title. SectionHeaderHolder
 * wraps the inflated view as a single TextView, and bindView writes the title into it. itemId
 * derives the row's id from the title, so the id depends only on the text and not on the header's
 * position.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R

import ru.noties.vt.HolderSingle
import ru.noties.vt.ViewType

class AccountSectionHeaderViewType : ViewType<AccountSectionHeader, AccountSectionHeaderViewType.SectionHeaderHolder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): SectionHeaderHolder {
        return SectionHeaderHolder(inflater.inflate(R.layout.vt_account_section_header, parent, false))
    }

    override fun bindView(context: Context, holder: SectionHeaderHolder, item: AccountSectionHeader, payloads: MutableList<Any>?) {
        holder.view.text = item.title
    }

    /**
     * The String hash is widened to Long, so two headers with equal titles get the same id.
     */
    override fun itemId(item: AccountSectionHeader): Long {
        return item.title.hashCode().toLong()
    }

    class SectionHeaderHolder(
            view: View
    ) : HolderSingle<TextView>(view)
}

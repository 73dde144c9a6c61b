/*
 * Renders an AccountSectionEmptyText as a single TextView inflated from the section-empty layout.
 * bindView only copies the item's text, so the layout's root view must itself be a TextView or the
 * cast fails.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountSectionEmptyViewType : ViewType<AccountSectionEmptyText, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_profile_section_empty, parent, false))
    }

    override fun bindView(context: Context, holder: Holder, input: AccountSectionEmptyText, payloads: MutableList<Any>?) {
        (holder.itemView as TextView).text = input.text
    }
}

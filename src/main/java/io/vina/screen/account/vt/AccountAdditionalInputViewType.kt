/*
 * Renders AccountAdditionalInput items as rows inflated from vt_account_additional_input.
 * createView builds a holder that looks up two TextViews once. bindView then writes the item's
 * name and description into them, and itemId gives each row an id derived from its identity.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountAdditionalInputViewType : ViewType<AccountAdditionalInput, AccountAdditionalInputViewType.AdditionalInputHolder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): AdditionalInputHolder {
        val view = inflater.inflate(R.layout.vt_account_additional_input, parent, false)
        return AdditionalInputHolder(view)
    }

    override fun bindView(context: Context, holder: AdditionalInputHolder, item: AccountAdditionalInput, payloads: List<Any>?) {
        holder.name.text = item.name
        // The description is set as a hint, so it shows only while that TextView has no text; this
        // view type never sets that text.
        holder.hint.hint = item.description
    }

    /**
     * Equal identity strings always give equal ids, because the id is the String hash widened to
     * Long.
     */
    override fun itemId(item: AccountAdditionalInput) = item.identity.hashCode().toLong()

    class AdditionalInputHolder(view: View) : Holder(view) {

        val name: TextView = view.findViewById(R.id.vt_settings_additional_input_title) as TextView
        val hint: TextView = view.findViewById(R.id.vt_settings_additional_input_hint) as TextView
    }
}

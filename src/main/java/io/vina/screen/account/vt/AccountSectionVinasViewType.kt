/*
 * Shows a button row for an AccountButtonVinas item, using the item's own title as the label. It
 * is built on the shared section-button layout, which must hold a Button with id button. A
 * debounced click calls the item's handler with the AccountController passed in.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.account.AccountController

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountSectionVinasViewType(
        val accountController: AccountController
) : ViewType<AccountButtonVinas, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_profile_section_button, parent, false))
    }

    /**
     * The context is declared nullable here and bindView never reads it; the label comes only from
     * data.title.
     */
    override fun bindView(context: Context?, holder: Holder, data: AccountButtonVinas, payloads: MutableList<Any>?) {
        val button = holder.itemView.findViewById<Button>(R.id.button)
        button.text = data.title
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                data.click.invoke(accountController)
            }
        })
    }
}

/*
 * Shows a single button row for an AccountButtonPlans item and forwards its clicks to the item's
 * own handler. The layout is the shared section-button layout, so it must contain a Button with id
 * button. The label is always the fixed text set in bindView. The handler receives the
 * AccountController passed in at construction.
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

class AccountSectionPlansButtonViewType(
        val controller: AccountController
) : ViewType<AccountButtonPlans, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_profile_section_button, parent, false))
    }

    override fun bindView(context: Context, holder: Holder, data: AccountButtonPlans, payloads: MutableList<Any>?) {
        val button = holder.itemView.findViewById<Button>(R.id.button)
        button.text = "SEE ALL"
        // A new listener is set on every bind and replaces the old one, so a recycled row runs the
        // click of the item it now shows.
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The item decides what happens on a click; this type only supplies the controller
                // it acts on.
                data.click.invoke(controller)
            }
        })
    }
}

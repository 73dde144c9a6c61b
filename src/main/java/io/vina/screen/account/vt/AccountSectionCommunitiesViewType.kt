/*
 * Shows a single button titled from a string resource and hands the AccountController to the
 * item's click callback when tapped. It uses the plain Holder and looks the button up on each
 * bind.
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

class AccountSectionCommunitiesViewType(val accountController: AccountController) : ViewType<AccountButtonCommunities, Holder>() {



    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_profile_section_button, parent, false))
    }

    override fun bindView(context: Context, holder: Holder, data: AccountButtonCommunities, payloads: MutableList<Any>?) {
        holder.itemView.findViewById<Button>(R.id.button).apply {
            text = context.getString(R.string.account_section_communities_button_title)
            // Each bind sets a new debounced listener, replacing the one left by the previous
            // item.
            setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // The item decides the action; this view type only supplies the controller.
                    data.click(accountController)
                }

            })
        }
    }
}

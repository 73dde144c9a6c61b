/*
 * Shows a button row for an AccountButtonQuizzes item in the shared section-button layout,
 * labelled from a string resource. A click, debounced by DebouncingOnClickListener, calls the
 * item's click handler with the AccountController given to the constructor. This keeps the
 * navigation logic on the item and the controller rather than in the view type.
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

class AccountSectionQuizzesViewType(
        val accountController: AccountController
) : ViewType<AccountButtonQuizzes, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_profile_section_button, parent, false))
    }

    override fun bindView(context: Context, holder: Holder, data: AccountButtonQuizzes, payloads: MutableList<Any>?) {
        val button = holder.itemView.findViewById<Button>(R.id.button)
        button.text = context.getString(R.string.account_section_quizzes_button_title)
        // Setting the listener on each bind overwrites the one from the row's previous item, so
        // clicks never reach a stale item.
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                data.click.invoke(accountController)
            }
        })
    }
}

/*
 * Shows AccountDivider items using the vt_account_divider layout in a plain Holder. The item
 * carries no data, so binding leaves the inflated view as it is.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountDividerViewType : ViewType<AccountDivider, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.vt_account_divider, parent, false))
    }

    override fun bindView(context: Context, holder: Holder, item: AccountDivider, payloads: List<Any>?) {

    }
}

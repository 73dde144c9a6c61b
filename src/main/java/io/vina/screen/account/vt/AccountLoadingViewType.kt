/*
 * Shows AccountLoading items with the item_loading layout in a plain Holder. bindView has nothing
 * to fill, so inflation is the only work done for these rows.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import io.vina.R

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountLoadingViewType : ViewType<AccountLoading, Holder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(inflater.inflate(R.layout.item_loading, parent, false))

    override fun bindView(context: Context?, holder: Holder?, item: AccountLoading?, payloads: MutableList<Any>?) {
        //nothing to do
    }
}

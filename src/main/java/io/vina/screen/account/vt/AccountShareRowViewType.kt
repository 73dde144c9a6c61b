/*
 * Renders an AccountShareRow as four icon slots and reports taps through the action lambda given
 * to the constructor. bindView fills each slot from the matching ShareType. A null type leaves
 * that slot hidden but still occupying space, with no listener. A present type shows its icon and
 * a debounced click that passes that type to action. itemId sums a per-slot value in which null
 * counts as 1 and any type counts as its ordinal plus 1, so a row's id depends only on which types
 * it holds.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.shared.visible
import io.vina.shared.share.ShareType

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountShareRowViewType(val action: (ShareType) -> Unit) : ViewType<AccountShareRow, AccountShareRowViewType.ShareHolder>() {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): ShareHolder {
        return ShareHolder(inflater.inflate(R.layout.vt_account_share_row, parent, false))
    }

    override fun bindView(context: Context, holder: ShareHolder, item: AccountShareRow, payloads: MutableList<Any>?) {
        bindItem(holder.first, item.first)
        bindItem(holder.second, item.second)
        bindItem(holder.third, item.third)
        bindItem(holder.forth, item.forth)
    }

    override fun itemId(item: AccountShareRow): Long {
        return id(item.first) + id(item.second) + id(item.third) + id(item.forth)
    }

    private fun bindItem(icon: ImageView, item: ShareType?) {
        if (item == null) {
            // INVISIBLE is passed as the hidden state so the remaining icons keep their positions
            // in the row.
            icon.visible(false, View.INVISIBLE)
            // The listener is cleared because the view may be recycled from a row whose slot had a
            // type; otherwise it would still fire that old type.
            icon.setOnClickListener(null)
        } else {
            icon.visible(true)
            icon.setImageResource(item.icon)
            icon.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    action.invoke(item)
                }
            })
        }
    }

    private fun id(type: ShareType?): Long {
        // Adding 1 keeps a null slot distinct from ordinal 0. For ordinals 0 and 2 followed by two
        // nulls, the sum in itemId is 1 + 3 + 1 + 1 = 6.
        return (type?.ordinal?.toLong() ?: 0L) + 1
    }

    /**
     * The four ImageViews are looked up once when the holder is created and reused on every bind.
     */
    class ShareHolder(view: View) : Holder(view) {
        val first = findView<ImageView>(R.id.vt_settings_share_row_first)
        val second = findView<ImageView>(R.id.vt_settings_share_row_second)
        val third = findView<ImageView>(R.id.vt_settings_share_row_third)
        val forth = findView<ImageView>(R.id.vt_settings_share_row_forth)
    }
}

/*
 * Displays a quiz counter as a single line of text taken directly from the item, using the
 * inflated layout root itself as the TextView.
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

class AccountQuizCounterViewType : ViewType<AccountItemQuizCounter, AccountQuizCounterViewType.CounterHolder>() {
    override fun bindView(context: Context, holder: CounterHolder, data: AccountItemQuizCounter, payloads: MutableList<Any>?) {
        holder.counterTv.text = data.text
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): CounterHolder {
        val row = inflater.inflate(R.layout.vt_account_quiz_counter, parent, false)
        return CounterHolder(row)
    }

    class CounterHolder(view: View) : Holder(view) {
        /**
         * Requires the root view of vt_account_quiz_counter to be a TextView; any other root makes
         * holder creation fail with ClassCastException.
         */
        val counterTv: TextView = itemView as TextView
    }
}

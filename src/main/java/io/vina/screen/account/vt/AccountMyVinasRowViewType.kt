/*
 * Shows up to three friendships as a row of circular photos, each opening its friendship through
 * the item's click callback. bindView first hides the slots the row has no data for, then binds
 * the rest in order. Because holders are reused, every slot's visibility and listener are reset on
 * each bind.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.extensions.withDimension
import io.vina.shared.view.WidhtSquaredImageView
import ru.noties.vt.Holder
import ru.noties.vt.ViewType
import studio.welvador.lib.extensions.CircleTransform

class AccountMyVinasRowViewType(private val picasso: Picasso) : ViewType<AccountItemMyVinasRow, AccountMyVinasRowViewType.RowHolder>() {

    /**
     * Size passed to the photo URL so the image matches the square view.
     */
    private val accountVinasViewSize = 92.dp

    class RowHolder(view: View) : Holder(view) {
        val first = view.findViewById<WidhtSquaredImageView>(R.id.vt_account_myvinas_row_first)
        val second = view.findViewById<WidhtSquaredImageView>(R.id.vt_account_myvinas_row_second)
        val third = view.findViewById<WidhtSquaredImageView>(R.id.vt_account_myvinas_row_third)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): RowHolder {
        val row = inflater.inflate(R.layout.vt_account_myvinas_row, parent, false)
        return RowHolder(row)
    }


    override fun bindView(context: Context, holder: RowHolder, data: AccountItemMyVinasRow, payloads: MutableList<Any>?) {
        val vinaList = listOf(holder.first, holder.second, holder.third)

        // Hides the trailing unused slots: with one friendship, takeLast(2) hides the second and
        // third, and with three, takeLast(0) hides none. More than three friendships makes the
        // count negative, and takeLast throws IllegalArgumentException.
        vinaList.takeLast(3 - data.friendships.size).forEach {
            it.visibility = View.INVISIBLE
        }

        // zip stops at the shorter list, so only the first friendships.size slots are bound.
        vinaList.zip(data.friendships).forEach { pair ->
            val view = pair.first
            val fromVina = pair.second
            // A new debounced listener replaces the one from the item previously bound to this
            // view.
            view.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    data.click.invoke(fromVina)
                }
            })
            // Needed because a reused holder may have had this slot hidden by an earlier, shorter
            // row.
            view.visibility = View.VISIBLE

            // Any link in the friend-photo chain may be null, giving a null URL.
            picasso.load(fromVina.friend?.userCurrentPhoto?.url?.withDimension(accountVinasViewSize))
                    .errorAndPlaceholder()
                    .transform(CircleTransform())
                    .into(view)
        }
    }

}

/*
 * Renders one quiz result row with an upper-cased title, an optional upper-cased subtitle, and an
 * icon loaded by Picasso at 52dp. All three views are set on every bind, so a reused row shows
 * nothing left over from its previous item.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.extensions.dp
import io.vina.extensions.withDimension
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountQuizViewType(val picasso: Picasso) : ViewType<AccountItemQuizResult, AccountQuizViewType.QuizHolder>() {


    class QuizHolder(view: View) : Holder(view) {
        val icon = view.findViewById<ImageView>(R.id.vt_account_quiz_result_icon)
        val title = view.findViewById<TextView>(R.id.vt_account_quiz_result_title)
        val subtitle = view.findViewById<TextView>(R.id.vt_account_quiz_result_subtitle)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): QuizHolder {
        val row = inflater.inflate(R.layout.vt_account_quiz_item, parent, false)
        return QuizHolder(row)
    }

    override fun bindView(context: Context, holder: QuizHolder, result: AccountItemQuizResult, payloads: MutableList<Any>) {
        // A null result gives null text, which leaves the TextView empty; case conversion uses the
        // default locale.
        holder.title.text = result.result?.toUpperCase()
        result.subtitle?.let {
            holder.subtitle.text = it.toUpperCase()
        }
        // Visibility is set on every bind, so a missing subtitle is hidden even when the view
        // still holds an earlier item's text.
        holder.subtitle.visibility = if (result.subtitle != null) View.VISIBLE else View.GONE
        // Loads with no placeholder or transform; a null image gives a null URL.
        picasso.load(result.image?.withDimension(52.dp))
                .into(holder.icon)
    }
}

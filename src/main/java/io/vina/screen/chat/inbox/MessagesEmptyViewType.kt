/*
 * Renders the single empty-inbox placeholder. Each bind loads its icon through Picasso, sets the
 * empty-state text and hides the action button. The item argument is never read.
 */
package io.vina.screen.chat.inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class MessagesEmptyViewType(
    private val picasso: Picasso
) : ViewType<MessagesEmptyItem, Holder>() {

  override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder =
      inflater.inflate(R.layout.item_conversations_empty, parent, false)
          .let(::Holder)

  override fun bindView(
      context: Context,
      holder: Holder, item: MessagesEmptyItem?,
      payloads: List<Any>?
  ) {
    // All lookups are scoped under the content view of the inflated item layout.
    holder.itemView
        .findViewById<View>(R.id.content)
        .apply {

          picasso.load(R.drawable.my_vinas_facebook_empty).into(findViewById(R.id.my_vinas_empty_icon) as ImageView)
          findViewById<TextView>(R.id.my_vinas_empty_content).text = context.getString(R.string.inbox_empty_content_text)

          findViewById<Button>(R.id.my_vinas_empty_button).apply {
            // The layout's button is hidden again on every bind.
            visibility = View.GONE

          }
        }
  }
}

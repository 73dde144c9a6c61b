/*
 * Binds one inbox conversation row with its avatar cluster, title, time and last message. A ditto
 * row shows only the ditto label in place of the time and message. Unread and ditto rows get the
 * pink background. A long press asks for confirmation and then leaves the conversation through
 * LeaveConversation.
 */
package io.vina.screen.chat.inbox

import android.content.Context
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.screen.chat.domain.LeaveConversation
import io.vina.screen.chat.view.VinaAvatarCluster
import io.vina.shared.view.centeredDialog
import ru.noties.vt.ViewType

class MessageRowViewType(
    private val picasso: Picasso,
    private val leave: LeaveConversation
) : ViewType<MessageRowItem, MessageRowViewType.Holder>() {

  override fun createView(inflater: LayoutInflater, parent: ViewGroup): Holder =
      inflater.inflate(R.layout.item_conversation, parent, false)
          .let(::Holder)

  /**
   * Each child view is looked up once when the row is inflated, so binding only assigns values.
   */
  class Holder(view: View) : ru.noties.vt.Holder(view) {
    val cluster = view.findViewById<VinaAvatarCluster>(R.id.message_item_avatar)
    val title = view.findViewById<TextView>(R.id.message_item_title)
    val content = view.findViewById<TextView>(R.id.message_item_content)
    val ditto = view.findViewById<TextView>(R.id.message_item_ditto)
    val time = view.findViewById<TextView>(R.id.message_item_time)
    val root: View = view
  }

  override fun bindView(
      context: Context,
      holder: MessageRowViewType.Holder,
      row: MessageRowItem,
      payloads: List<Any>?
  ) {
    // The cluster is given the Picasso instance before its participants are set.
    holder.cluster.init(picasso)
    holder.cluster.setParticipants(row.vm.participants)

    holder.apply {

      title.text = row.vm.title
      time.text = row.vm.time
      content.text = row.vm.message

      // The ditto label and the time/content pair are mutually exclusive: isDitto true shows ditto
      // and hides both, false does the reverse.
      ditto.visibility = if (row.vm.isDitto) View.VISIBLE else View.GONE

      time.visibility = if (!row.vm.isDitto) View.VISIBLE else View.GONE
      content.visibility = if (!row.vm.isDitto) View.VISIBLE else View.GONE

      // The background is set on every bind because holders are reused; unread or ditto gives
      // pink, and neither gives blank.
      root.background = when {
        row.vm.isUnread -> {
          ContextCompat.getDrawable(context, R.drawable.pink)
        }
        row.vm.isDitto -> {
          ContextCompat.getDrawable(context, R.drawable.pink)
        }
        else -> {
          ContextCompat.getDrawable(context, R.drawable.blank)
        }
      }
    }

    // The listener is replaced on each bind, so it captures the row currently shown; returning
    // true consumes the long press.
    holder.root.setOnLongClickListener {
      showDeleteDialog(context) {
        // A null id throws IllegalStateException only once the user confirms, not when the row is
        // bound.
        leave.leaveConversation(Uri.parse(row.vm.id
            ?: throw IllegalStateException("Missing conversation ID!")))
      }
      true
    }
  }

  /**
   * Builds the centered dialog with the leave callback and the platform yes label, then shows it
   * immediately.
   */
  fun showDeleteDialog(context: Context, leave: () -> Unit) {

    context.centeredDialog("Hey!", "Do you want to leave this conversation?", { leave() },
        android.R.string.yes)
        .also {
          it.show()
        }
  }

}

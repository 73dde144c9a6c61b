/*
 * Drives the inbox list. Each time a view is bound, it asks the layer manager to refresh
 * conversations, builds a two-type adapter and streams conversation view models into it. When
 * there are conversations they appear as rows; when there are none a single empty-state item is
 * shown instead. Tapping a row opens that conversation. Pulling to refresh requests another
 * update.
 */
package io.vina.screen.chat.inbox

import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.databinding.ViewInboxBinding
import io.vina.screen.chat.base.ConversationViewModel
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.chat.domain.LeaveConversation
import io.vina.screen.chat.domain.OpenConversation
import io.vina.screen.chat.inbox.domain.GetConversationViewModels
import ru.noties.debug.Debug
import ru.noties.vt.ViewTypesAdapter
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import javax.inject.Inject

@ControllerScope
class InboxViewModel @Inject constructor(
    private val getCachedConversationViewModels: GetConversationViewModels,
    private val openConversation: OpenConversation,
    private val picasso: Picasso,
    private val layerManager: LayerManager,
    private val schedulers: RxSchedulers,
    private val leaveConversation: LeaveConversation
) : RxDataBindingViewModel() {

  override fun onBindView(view: View) {
    super.onBindView(view)
    // Requests a conversation update on every bind, before the list stream below is subscribed.
    layerManager.updateConversations()

    // MessagesItem is the adapter's base item class, and each concrete subclass is registered with
    // its own view type; a row tap parses the row's conversation id into a Uri for
    // openConversation.
    val adapter = ViewTypesAdapter.builder(MessagesItem::class.java)
        .register(MessagesEmptyItem::class.java, MessagesEmptyViewType(picasso))
        .register(
            MessageRowItem::class.java,
            MessageRowViewType(picasso, leaveConversation),
            { item: MessageRowItem, _: MessageRowViewType.Holder ->
              openConversation.open(Uri.parse(item.vm.id))
            }
        )
        .build(view.context)

    view.findViewById<RecyclerView>(R.id.inbox_recycler)
        .apply {
          layoutManager = LinearLayoutManager(context)
          setHasFixedSize(true)
          this.adapter = adapter
        }

    // The stream starts with an empty list, so the empty-state item appears at once. Lists are
    // mapped to items before switching to the main thread, where the adapter's items are replaced
    // as a whole. Errors are only logged.
    getCachedConversationViewModels.get()
        .bindToLifecycle(view)
        .observeOn(schedulers.io)
        .startWith(emptyList<ConversationViewModel>())
        .map { toConversationItems(it) }
        .observeOn(schedulers.main)
        .subscribe(
            { adapter.items = it },
            { Debug.e(it) }
        )

    view.findViewById<SwipeRefreshLayout>(R.id.inbox_refresh)
        .setOnRefreshListener {
          // Clearing the spinner runs after a fixed 2500 ms, independent of when the update
          // finishes; the refresh layout is looked up again inside the delayed callback.
          layerManager.updateConversations()

          view
              .postDelayed({
                view.findViewById<SwipeRefreshLayout>(R.id.inbox_refresh)
                    .isRefreshing = false
              }, 2500)
        }

  }

  override fun createDataBinding(view: View): ViewDataBinding {
    return ViewInboxBinding.bind(view)
  }

  private fun toConversationItems(items: List<ConversationViewModel>?): List<MessagesItem> {
    return when {
      // A null or empty list yields one MessagesEmptyItem; otherwise each view model becomes one
      // MessageRowItem, so three conversations give three rows.
      items.isNullOrEmpty() -> listOf(MessagesEmptyItem())
      else -> items.map(::MessageRowItem)
    }
  }

}

/*
 * Holds a process-wide subject for test-push arrival events, plus a chat-tab view model that
 * subscribes to a push check and to the conversation count between bind and unbind. It writes the
 * count into the first tab's label on the main thread. Both subscriptions share one
 * CompositeDisposable, which unbind clears.
 */
package io.vina.screen.chat

import android.databinding.ViewDataBinding
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.databinding.ScreenChatBinding
import io.vina.extensions.safeLog
import io.vina.screen.chat.domain.GetConversationCount
import io.vina.screen.chat.domain.NotificationsCheck
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import javax.inject.Inject

/**
 * Created on first access and shared by every subscriber; a PublishSubject delivers only events
 * emitted after a subscriber attaches.
 */
val testNotificationEvent: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }

/**
 * View model of the chat tab. While bound it asks the server for a test push (the app tracks its
 * arrival through [testNotificationEvent]) and shows the unread conversations count in the inbox
 * tab's title.
 */
class ChatViewModel @Inject constructor(
        private val getConversationCount: GetConversationCount,
        private val notificationsCheck: NotificationsCheck
) : RxDataBindingViewModel() {

    private val disposables = CompositeDisposable()

    override fun onBindView(view: View) {
        super.onBindView(view)
        disposables.add(notificationsCheck.sendPushCheck())
        disposables.add(getConversationCount.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    (binding as? ScreenChatBinding)?.tabLayout?.getTabAt(0)?.let { tab ->
                        val title = view.resources.getString(R.string.chat_inbox_count_default)
                        // Example: a count of 3 gives "<title> (3)", while zero or a negative
                        // count leaves the plain title.
                        tab.text = if (count > 0) "$title ($count)" else title
                    }
                }, ::safeLog))
    }

    override fun onUnbindView(view: View) {
        // clear() disposes both subscriptions but leaves the container usable, so a later
        // onBindView can add new ones.
        disposables.clear()
        super.onUnbindView(view)
    }

    override fun createDataBinding(view: View): ViewDataBinding = ScreenChatBinding.bind(view)
}

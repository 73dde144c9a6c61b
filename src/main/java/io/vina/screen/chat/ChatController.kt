package io.vina.screen.chat

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.searchQueryListener
import io.vina.extensions.searchView
import io.vina.screen.chat.dagger.ChatScreenComponent
import io.vina.screen.chat.dagger.ChatScreenModule
import io.vina.screen.chat.domain.GetConversationCount
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.chat.message.MessageActivity
import io.vina.screen.chat.view.ChatPagerAdapter
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController
import javax.inject.Inject

/**
 * The chat tab of the home screen: a pager with the inbox and the user's vinas, and a search in
 * the toolbar that filters the vinas, beside "New message", which opens the message composer. Its
 * component is the one the pages (BaseChatController) take from their parent.
 */
class ChatController(args: Bundle? = null)
    : InjectableRxViewModelController<ChatViewModel, ChatScreenComponent>(args) {

    @Inject
    lateinit var mixpanel: MixpanelAPI

    @Inject
    lateinit var layerManager: LayerManager

    @Inject
    lateinit var getConversationCount: GetConversationCount

    /**
     * Text typed in the toolbar search, passed on to the vinas page.
     */
    private val searchString = PublishSubject.create<String>()

    // Built once, so the pages keep their routers across attaches.
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ChatPagerAdapter(this, searchString) }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.screen_chat, container, false)

    override fun createComponent(activityComponent: ActivityComponent): ChatScreenComponent =
            activityComponent.newChatSubcomponent(ChatScreenModule(this))

    override fun onInject(component: ChatScreenComponent) {
        component.injectChatController(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        mixpanel.track("Viewed Chat")
        // Opening the tab asks Layer for fresh conversations.
        layerManager.updateConversations()

        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        view.findViewById<TabLayout>(R.id.tabLayout).also {
            it.setupWithViewPager(pager)
            adapter.tabLayout = it
        }

        view.findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            // onAttach runs on every attach; clearing first keeps the items from doubling.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.menu_search)
            toolbar.menu.findItem(R.id.searchView)?.searchView {
                searchQueryListener({}, {
                    // The vinas page shows the search results.
                    pager.currentItem = 1
                    searchString.onNext(it)
                })
            }
            toolbar.menu.add(R.string.menu_new_message).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener {
                        // Started without a conversation, MessageActivity shows the composer.
                        startActivity(Intent(activity, MessageActivity::class.java))
                        true
                    }
        }
    }
}

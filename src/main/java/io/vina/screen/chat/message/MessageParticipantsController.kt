/*
 * Lets the user pick contacts to add to an open conversation. On attach it listens to the parent
 * MessageController's participant stream. Each emission shows a loading child controller, fetches
 * the contacts that are not yet participants, and then swaps the loading view for tappable user
 * rows or an empty-state item. Tapping a row sends a conversation update. Only after that update
 * succeeds is the username remembered in addedUsernames and the result passed to
 * conversationUpdatedEvent.
 */
package io.vina.screen.chat.message

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.RecyclerListView
import io.vina.base.VinaController
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.model.ConversationDetails
import io.vina.model.ConversationMetadata
import io.vina.model.User
import io.vina.screen.chat.domain.GetAllContacts
import io.vina.screen.chat.domain.UpdateConversation
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageSubcomponent
import io.vina.screen.loading.LoadingController
import javax.inject.Inject
import studio.welvador.lib.extensions.CircleTransform
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber

class MessageParticipantsController(val conversation: ConversationDetails? = null, args: Bundle? = null) : VinaController<MessageActivityComponent, MessageSubcomponent>(args) {

    @Inject lateinit var mixpanel: MixpanelAPI
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var getContacts: GetAllContacts
    @Inject lateinit var schedulers: RxSchedulers
    @Inject lateinit var updateConversation: UpdateConversation

    override val layoutId: Int = R.layout.screen_message_user_controll

    // Users added from this screen, which conversation (the details it opened with) lacks.
    private val addedUsernames = mutableListOf<String>()

    /**
     * The screen shares its parent's subcomponent instead of building its own, so it must be
     * hosted by a MessageController; any other parent throws IllegalStateException.
     */
    override fun createControllerComponent(activityComponent: MessageActivityComponent): MessageSubcomponent
            = (parentController as? MessageController)?.subcomponent
            ?: throw IllegalStateException("Bad subcomponent in MessageUsersControlsController")

    override fun onInject(component: MessageSubcomponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        (parentController as? MessageController)?.conversationParticipants
                ?.bindToLifecycle(view)
                ?.subscribe { prepareList(it, view) }
    }

    fun prepareList(participants: List<User>, view: View) {
        view.findViewById<FrameLayout>(R.id.loading).beVisible()
        // Each participant emission pushes a fresh LoadingController into the loading frame;
        // displayUsers later removes that whole child router.
        getChildRouter(view.findViewById<FrameLayout>(R.id.loading))
                .pushController(RouterTransaction.with(LoadingController()))

        // Participants without an id are dropped from the exclusion set. A fetch error is only
        // logged, so displayUsers is not called and the loading frame stays visible.
        getContacts.withExcluded(participants.mapNotNull { it.id }.toSet())
                .compose(schedulers.fromIoToMainForSingle())
                .bindToLifecycle(view)
                .subscribe( { displayUsers(it, view) }, { Timber.e(it)} )
    }

    fun displayUsers(users: List<User>, view: View) {
        view.findViewById<FrameLayout>(R.id.loading).beGone()
        removeChildRouter(getChildRouter(view.findViewById<FrameLayout>(R.id.loading)))

        (view.findViewById<RecyclerListView>(R.id.users_list)).apply {
            // An empty result becomes a single empty-state item instead of an empty list.
            show(when {
                users.isEmpty() -> emptyScreen()
                else -> users.map { transformUser(it) } })
        }

    }


    fun transformUser(user: User) : ListItem = R.layout.item_message_users_item.showAs {
        picasso.load(user.userCurrentPhoto?.url)
                .transform(CircleTransform())
                .into(findViewById<AppCompatImageView>(R.id.photo))
        findViewById<TextView>(R.id.name).text = user.firstName

        // The debounced listener guards each row against rapid repeated taps, so fast double taps
        // do not start several updates at once.
        setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                addUserToConversation(user)
            }

        })
    }

    fun emptyScreen(): List<ListItem> = listOf(R.layout.item_message_users_empty.showAs {
        picasso.load(R.drawable.my_vinas_facebook_empty)
                .into(findViewById<View>(R.id.content).findViewById<ImageView>(R.id.my_vinas_empty_icon))
        findViewById<View>(R.id.content).findViewById<TextView>(R.id.my_vinas_empty_content).text = context.getString(R.string.message_controll_empty)
        // The shared empty-state layout has a button that this screen hides.
        findViewById<View>(R.id.content).findViewById<Button>(R.id.my_vinas_empty_button).beGone()
    })


    fun addUserToConversation(user: User) {
        // Without a conversation, or for a user without a layerUsername, tapping a user does
        // nothing.
        val layerUsername = user.layerUsername ?: return
        conversation?.let {
            updateConversation.update(it.id) {
                // Example: original users A and B, C added earlier from this screen, and D tapped
                // gives participants A, B, C, D. Users whose layerUsername is null are skipped.
                participants = it.users?.mapNotNull { it?.layerUsername }
                        ?.plus(addedUsernames)?.plus(layerUsername)
                metadata = ConversationMetadata().apply {
                        // Only the original users are counted, so a conversation that started with
                        // two users stays "one_to_one" after additions. A null user list counts as
                        // one.
                        type = if ((it.users?.size?: 1) > 2) "group" else "one_to_one"
                }
            }
                    .bindToLifecycle(this)
                    .compose(schedulers.fromIoToMainForSingle())
                    .subscribe( { addedUsernames += layerUsername; conversationUpdatedEvent.onNext(it) }, Timber::e )
        }
    }
}

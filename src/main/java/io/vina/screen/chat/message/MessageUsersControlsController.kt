/*
 * Shows the participants of the conversation owned by the parent MessageController, with one row
 * per user followed by an add row and a leave row. On attach it subscribes to the parent's
 * participants stream and rebuilds the whole list on each emission. Dependencies come from the
 * parent's subcomponent, so this controller only works nested under a MessageController. The leave
 * row asks for confirmation, sends the listed users as the conversation's participant set and
 * closes the activity on success.
 */
package io.vina.screen.chat.message

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.api.Service
import io.vina.base.RecyclerListView
import io.vina.base.VinaController
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.model.ConversationMetadata
import io.vina.model.ConversationResponse
import io.vina.model.User
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageSubcomponent
import io.vina.screen.profile.ProfileActivity
import io.vina.shared.view.centeredDialog
import org.json.JSONObject
import studio.welvador.lib.extensions.CircleTransform
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

class MessageUsersControlsController(args: Bundle? = null) : VinaController<MessageActivityComponent, MessageSubcomponent>(args) {
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var service: Service

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var mixpanel: MixpanelAPI

    override val layoutId: Int = R.layout.screen_message_participants

    override fun onInject(component: MessageSubcomponent): Unit = component.inject(this)

    override fun createControllerComponent(activityComponent: MessageActivityComponent): MessageSubcomponent {
        // The subcomponent is reused from the parent instead of being built from the activity
        // component, so creation throws under any other parent.
        return (parentController as? MessageController)?.subcomponent ?: throw IllegalStateException("Bad activity component in MessageController")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        (parentController as? MessageController)?.conversationParticipants?.bindToLifecycle(this)?.subscribe({ users ->
            val recyclerView = view.findViewById<RecyclerListView>(R.id.participants_list)

            // The add and leave rows always come last; with an empty user list only those two rows
            // appear, and the leave row captures this emission's users.
            val items = users.map { participantItem(it) } + addToChatItem() + leaveConversationItem(users)
            recyclerView.show(items)
        })
    }

    fun participantItem(user: User) = R.layout.item_message_participant.showAs { view ->
        picasso.load(user.userCurrentPhoto?.url).transform(CircleTransform()).into(view.findViewById<AppCompatImageView>(R.id.participant_photo))
        view.findViewById<TextView>(R.id.participant_name).text = user.firstName
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // A tracking failure is logged to Crashlytics and swallowed, so the profile screen
                // still opens.
                try {
                    mixpanel.track("Viewed extended profile", JSONObject().apply {
                        put("Source", "Message")
                    })
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // While the controller is detached, activity is null and the click does nothing.
                activity?.let { activity ->
                    val intent = Intent(activity, ProfileActivity::class.java)
                    // The profile screen reads the user's id under this extra key.
                    intent.putExtra("profile-activity-id", user.id)
                    activity.startActivity(intent)
                }
            }
        })
    }

    fun addToChatItem() = R.layout.item_message_add.showAs { view ->
        view.setOnClickListener(object : DebouncingOnClickListener() {
            // If the parent is not a MessageController or its callback is unset, the click does
            // nothing.
            override fun doClick(v: View) {
                (parentController as? MessageController)?.showUsersController?.invoke()
            }
        })
    }

    fun leaveConversationItem(others: List<User>) = R.layout.item_message_leave.showAs { view ->
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Leaving runs only when the dialog's ok button is pressed.
                showLeaveConfirmationDialog(view.context) {
                    leaveConversation(others)
                }
            }
        })
    }

    fun leaveConversation(others: List<User>) {
        // The conversation id is the last path segment of the conversation URI.
        val conversationId = (args.getParcelable("conversationId") as Uri).toString()
                .replace('/', ' ').split(' ').last()

        val body = ConversationResponse().apply {
            // Users without a username are dropped here, while the type and distinct flag below
            // still count every user in others.
            participants = others.mapNotNull { it.layerUsername }
            metadata = ConversationMetadata().apply {
                // Two or more users give "group"; one user, or none, gives "one_to_one".
                type = if (others.size > 1) "group" else "one_to_one"
            }

            // Keep the current conversation's flag; otherwise only one-to-one chats are distinct.
            val messageController = (parentController as? MessageController)
            distinct = messageController?.conversation?.isDistinct
                    ?: if (others.size > 1) false else true
        }

        // The request runs off the main thread and its result arrives on the main thread, bound to
        // this controller's lifecycle. On success the leave is tracked and the activity finishes;
        // errors are only logged and the screen stays open.
        service.updateConvo(conversationId, body)
                .compose(schedulers.fromIoToMainForSingle())
                .bindToLifecycle(this)
                .subscribe({
                    mixpanel.track("Leave Chat")

                    activity?.finish()
                }) { throwable ->
                    Timber.e(throwable)
                }
    }

    /**
     * The callback is passed as the dialog's ok action.
     */
    private fun showLeaveConfirmationDialog(context: Context, callback: () -> Unit) {
        context.centeredDialog(
                title = context.getString(R.string.inbox_conversation_leave_dialog_title),
                message = context.getString(R.string.inbox_conversation_leave_dialog_body),
                ok = callback).show()
    }
}

/*
 * Runs a screen where the user picks contacts as chips, a conversation is created for them, and
 * that conversation is shown with a compose bar. onAttach shows a loading child controller, sets
 * up the back button and activity-result forwarding, and loads the contact chips off the main
 * thread; when they arrive the loading view is removed and setupContentView fills the chip input.
 * Chip add and remove events update selectedUsers, whose latest non-empty value starts a create
 * request. The response goes to setConversation, which waits for the conversation resource and
 * then calls setupConversation. setupConversation is first called with null, so the compose bar is
 * ready before any conversation exists.
 */
package io.vina.screen.chat.message.composer

import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bluelinelabs.conductor.RouterTransaction
import com.calroto.sdk.messaging.Conversation
import com.calroto.xdk.ui.ServiceLocator
import com.calroto.xdk.ui.conversation.ConversationView
import com.calroto.xdk.ui.message.sender.CameraSender
import com.calroto.xdk.ui.message.sender.GallerySender
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.awaitForResource
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.dpf
import io.vina.extensions.safeLog
import io.vina.materialchips.ChipsInput
import io.vina.materialchips.model.ChipInterface
import io.vina.model.ConversationMetadata
import io.vina.model.ConversationResponse
import io.vina.model.User
import io.vina.screen.chat.domain.ContactChip
import io.vina.screen.chat.domain.CreateConversation
import io.vina.screen.chat.domain.GetContactChips
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.chat.domain.LegacyTextSender
import io.vina.screen.chat.message.MessageActivity
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageSubcomponent
import io.vina.screen.loading.LoadingController
import io.vina.service.user.UserProvider

import javax.inject.Inject

import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update

class MessageComposerController(args: Bundle? = null) : VinaController<MessageActivityComponent, MessageSubcomponent>(args) {

    override val layoutId = R.layout.screen_message_composer

    override fun createControllerComponent(activityComponent: MessageActivityComponent) =
            activityComponent.newMessageSubcomponent()

    override fun onInject(component: MessageSubcomponent) {
        component.inject(this)
    }

    @Inject lateinit var cameraSender: CameraSender
    @Inject lateinit var createConversation: CreateConversation
    @Inject lateinit var gallerySender: GallerySender
    @Inject lateinit var getContactChips: GetContactChips
    @Inject lateinit var layerManager: LayerManager
    @Inject lateinit var mixpanel: MixpanelAPI
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var schedulers: RxSchedulers
    @Inject lateinit var serviceLocator: ServiceLocator
    @Inject lateinit var userProvider: UserProvider

    /**
     * Holds the users behind the chips now in the input, in the order they were added; only the
     * chip listener in setupContentView changes it, and the pipeline in onAttach reads it.
     */
    private val selectedUsers = BehaviorSubject.createDefault(listOf<User>())

    /**
     * Keeps camera and gallery senders from being added to the default attachment button more than
     * once across repeated setupConversation calls; onDestroyView resets it so a recreated view
     * gets them again.
     */
    private var attachmentSendersAdded = false

    override fun onAttach(view: View) {
        super.onAttach(view)

        val loadingView = view.findViewById<FrameLayout>(R.id.loading)

        // The child router lives inside the loading frame and is removed once the contacts have
        // loaded.
        var loadingRouter = getChildRouter(loadingView)
        loadingView.beVisible()
        loadingRouter.setRoot(RouterTransaction.with(LoadingController()))

        val appBarBack = view.findViewById<AppCompatImageView>(R.id.app_bar_back)
        appBarBack.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.finish()
            }
        })

        setupConversation(view, null)

        (activity() as MessageActivity)
                .activityResultProxy
                .bindToLifecycle(view)
                .subscribe({ (requestCode, resultCode, data) ->
                    val conversationView = view.findViewById<com.calroto.xdk.ui.conversation.ConversationView>(R.id.conversation)
                    // Each result that reaches MessageActivity is passed to the compose bar, so
                    // results of activities it started can be handled there.
                    conversationView.composeBar.onActivityResult(activity, requestCode, resultCode, data)
                }, { it.safeLog() })

        // Contacts load on the IO scheduler and are delivered on the main thread; on error the
        // failure is only logged and the loading view stays up.
        getContactChips.get()
                .compose(schedulers.fromIoToMainForSingle())
                .bindToLifecycle(view)
                .subscribe({
                    // The loading view is hidden and its router removed before the content view is
                    // shown.
                    loadingView.beGone()
                    removeChildRouter(loadingRouter)
                    setupContentView(view, it)
                }, { it.safeLog() })

        // The subject starts with an empty list, so the first emission does nothing. Each later
        // chip change starts a new create request. switchMapSingle drops the earlier request's
        // response, so only the latest selection is shown.
        selectedUsers
                .switchMapSingle {
                    when {
                        // Single.never keeps the inner source pending, so clearing every chip
                        // disposes any create request still in flight and leaves the last shown
                        // conversation in place.
                        it.isEmpty() -> Single.never<ConversationResponse>()
                        else -> {
                            createConversation.create {
                                // a one-to-one chat also gets a fixed extra participant
                                val participants = it.mapNotNull { it.layerUsername } + when (it.size) {
                                    1 -> "bwvtPmIFPz"
                                    else -> ""
                                }
                                this.participants = participants.filter(String::isNotEmpty)
                                metadata = ConversationMetadata().apply {
                                    // The type comes from the number of selected users, not the
                                    // number of participants: two or more users give "group", and
                                    // exactly one gives "one_to_one".
                                    type = if (it.size > 1) {
                                        "group"
                                    } else {
                                        "one_to_one"
                                    }
                                }
                            }.compose(schedulers.fromIoToMainForSingle())
                        }
                    }
                }
                .compose(schedulers.fromIoToMain())
                .bindToLifecycle(view)
                .subscribe({ setConversation(view, it) }, { it.safeLog() })
    }

    fun setConversation(view: View, response: ConversationResponse) {
        // The URI is built from the response id, and the conversation is looked up only inside the
        // awaitForResource block.
        val conversationUri = Uri.parse("layer:///conversations/${response.id}")
        layerManager.layerClient.awaitForResource(conversationUri) {
            val conversation = layerManager.layerClient.getConversation(conversationUri)
            setupConversation(view, conversation)
        }
    }

    fun setupContentView(view: View, contacts: List<ContactChip>) {
        val contentView = view.findViewById<LinearLayout>(R.id.content)
        contentView.beVisible()

        val chipsView = view.findViewById<ChipsInput>(R.id.contacts_list)
        chipsView.setFilterableList(contacts)
        val chipsInput = view.findViewById<ChipsInput>(R.id.contacts_list)
        chipsInput.addChipsListener(object : ChipsInput.ChipsListener {
            override fun onChipAdded(chip: ChipInterface, newSize: Int) {
                // The cast holds because the filterable list set above holds ContactChip items;
                // each add appends the chip's user.
                selectedUsers.update { it + (chip as ContactChip).user }
            }

            override fun onChipRemoved(chip: ChipInterface, newSize: Int) {
                // Removal matches on user id, so every entry with that id is dropped.
                selectedUsers.update { it.filterNot { it.id == (chip as ContactChip).user.id } }
            }

            override fun onTextChanged(text: CharSequence?) = Unit
        })
    }

    fun setupConversation(view: View, conversation: Conversation?) {
        val viewModel = serviceLocator.xdkUiComponent.conversationViewModel()
        val conversationView = view.findViewById<ConversationView>(R.id.conversation)
        val composeBar = conversationView.composeBar

        // With a null conversation the view model keeps whatever it already had, as on the first
        // call from onAttach.
        conversation?.let(viewModel::setConversation)

        composeBar
            .apply { beVisible() }
            .apply { ViewCompat.setElevation(this, 4.dpf) }
            .apply { setTextSender(LegacyTextSender(this.activity, layerManager.layerClient)) }
            .apply {
                if (!attachmentSendersAdded) {
                    addAttachmentSendersToDefaultAttachmentButton(cameraSender, gallerySender)
                    attachmentSendersAdded = true
                }
            }

        // Binds the conversation view to the conversation, the client and the view model's message
        // list; the conversation may still be null here.
        ConversationView.setConversation(view.findViewById(R.id.conversation),
                conversation, layerManager.layerClient, viewModel.messageItemsListViewModel)

        composeBar
            .apply { setTextSender(LegacyTextSender(view.activity, layerManager.layerClient)) }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // The next view will be a new ConversationView, so its compose bar needs the attachment
        // senders added again.
        attachmentSendersAdded = false
    }
}

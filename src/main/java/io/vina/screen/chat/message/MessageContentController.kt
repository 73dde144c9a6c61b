/*
 * Shows one conversation inside a MessageController. On every attach it reads the conversation Uri
 * from its arguments, binds the conversation to a view model and a ConversationView, configures
 * the compose bar, and pipes MessageActivity's result relay into that bar. It borrows its parent's
 * subcomponent instead of building one, so the parent must be a MessageController whose onInject
 * has already run. The retained view and the attachmentSendersAdded flag keep the camera and
 * gallery senders from being added twice.
 */
package io.vina.screen.chat.message

import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.calroto.xdk.ui.message.sender.CameraSender
import com.calroto.xdk.ui.message.sender.GallerySender
import com.calroto.xdk.ui.conversation.ConversationView
import com.calroto.xdk.ui.ServiceLocator
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.beVisible
import io.vina.extensions.dpf
import io.vina.extensions.requireActivity
import io.vina.extensions.safeLog
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.chat.domain.LegacyTextSender
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageSubcomponent
import io.vina.service.user.UserProvider
import javax.inject.Inject

const val messageContentUriKey = "message-content-uri-key"

class MessageContentController(args: Bundle? = null)
    : VinaController<MessageActivityComponent, MessageSubcomponent>(args) {

    constructor(conversationId: Uri) : this(Bundle().apply {
        putParcelable(messageContentUriKey, conversationId)
    })

    @Inject lateinit var layerManager: LayerManager
    @Inject lateinit var mixpanel: MixpanelAPI
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var userProvider: UserProvider
    @Inject lateinit var cameraSender: CameraSender
    @Inject lateinit var gallerySender: GallerySender
    @Inject lateinit var serviceLocator: ServiceLocator

    override val layoutId = R.layout.screen_message_content

    /**
     * True once the senders are on the current view's default attachment button. It is reset when
     * the view is destroyed, so a new view gets them again.
     */
    private var attachmentSendersAdded = false
    private var activityResults: Disposable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // RETAIN_DETACH keeps the view across detach, so onAttach can run again on the same
        // compose bar. That is why the sender flag and the dispose below are needed.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
        return super.onCreateView(inflater, container)
    }

    /**
     * Reuses the parent MessageController's graph. Any other parent, or no parent, throws.
     */
    override fun createControllerComponent(activityComponent: MessageActivityComponent): MessageSubcomponent {
        val subcomponent = (parentController as? MessageController)?.subcomponent
        subcomponent?.let { return it }
        throw IllegalStateException("Bad activity component in MessageContentController")
    }

    override fun onInject(component: MessageSubcomponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The Uri is put here by the secondary constructor; a controller built from an empty
        // bundle has none.
        val conversationUri = args.getParcelable<Uri>(messageContentUriKey)
        val conversation = layerManager.layerClient.getConversation(conversationUri)

        val conversationVm = serviceLocator.xdkUiComponent.conversationViewModel()
        conversationVm.setConversation(conversation)
        val conversationView = view.findViewById<ConversationView>(R.id.conversation)

        val composeBar = conversationView.composeBar
        with(composeBar) {
            beVisible()
            ViewCompat.setElevation(this, 4.dpf)
            setTextSender(LegacyTextSender(requireActivity, layerManager.layerClient))
            if (!attachmentSendersAdded) {
                addAttachmentSendersToDefaultAttachmentButton(cameraSender, gallerySender)
                attachmentSendersAdded = true
            }
        }
        ConversationView.setConversation(conversationView, conversation,
                layerManager.layerClient, conversationVm.getMessageItemsListViewModel())
        val textSender = LegacyTextSender(requireActivity, layerManager.layerClient)
        composeBar.setTextSender(textSender)
        // Drops the previous subscription so that re-attaching does not forward each result twice.
        activityResults?.dispose()
        // The cast throws if the controller is hosted by another activity. Results are forwarded
        // to the compose bar so that senders started from it get their data back, and the
        // subscription ends with the view.
        activityResults = (activity as MessageActivity).activityResultProxy
                .bindToLifecycle(view)
                .subscribe({(requestCode, resultCode, data) ->
                    composeBar.onActivityResult(activity, requestCode, resultCode, data)
                }, {safeLog(it)})
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        attachmentSendersAdded = false
    }
}

package io.vina.screen.chat.domain

import android.content.Intent
import android.net.Uri
import com.bluelinelabs.conductor.Router
import io.vina.api.Service
import io.vina.extensions.awaitForResource
import io.vina.model.User
import io.vina.screen.chat.message.MessageActivity
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

/**
 * Appended to every participant list built in withUserIds, so each conversation created here
 * includes this id.
 */
const val oliviaBotId = "bwvtPmIFPz"

@ControllerScope
class OpenConversation @Inject constructor(
        private val router: Router,
        private val service: Service,
        private val schedulers: RxSchedulers,
        private val layerManager: LayerManager,
        private val createConversation: CreateConversation) {

    /**
     * Open a conversation by conversationId.
     */
    fun open(conversationId: Uri) {
        // With no activity attached to the router, nothing is opened and no error is raised.
        router.activity?.let {
            val intent = Intent(it, MessageActivity::class.java)
            intent.putExtra("message_activity_extra_uri", conversationId)
            it.startActivity(intent)
        }
    }

    /**
     * Open a conversation with a user.
     */
    fun withUser(otherUser: User, finish: () -> Unit = {}) = withUserIds(listOf(otherUser).mapNotNull { it.layerUsername }, finish)

    /**
     * Open a conversation with a user id.
     */
    fun withUserId(otherUserId: String) = withUserIds(listOf(otherUserId))

    /**
     * Open a conversation with the given user ids; the bot is always added as a participant.
     */
    fun withUserIds(users: List<String>, finish: () -> Unit = {}) {
        createConversation.create {
            participants = (users + oliviaBotId)
        }.compose(schedulers.fromIoToMainForSingle()).subscribe({
            // Runs on the main thread. On failure the error is printed and finish is called,
            // but open is not.
            awaitLayerClient(it.id(), finish)
        }, { it.printStackTrace(); finish() })
    }

    private fun awaitLayerClient(networkId: String, finish: () -> Unit = {}) {
        val uri = Uri.parse("layer:///conversations/${networkId}")
        layerManager.layerClient.awaitForResource(uri) {
            // The list is refreshed and finish runs before the message screen is opened.
            layerManager.updateConversations()
            finish()
            open(uri)
        }
    }
}

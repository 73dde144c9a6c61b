/*
 * Builds a Conversation patch by applying the caller's block to a new Conversation and sends it to
 * the service as a Single; a null id yields an error Single instead.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Conversation
import io.vina.model.ConversationResponse
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

/**
 * Update a conversation.
 */
@ControllerScope
class UpdateConversation @Inject constructor(private val service: Service) {

    fun update(id: String?, f: Conversation.() -> Unit): Single<ConversationResponse> = id?.let {
        service.updateConversation(it, Conversation().apply(f))
    } ?: Single.error(RuntimeException("Missing conversation id to update"))

}

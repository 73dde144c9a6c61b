/*
 * Builds a new Conversation, lets the caller's lambda set its fields, then returns the service
 * call that creates it.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Conversation
import io.vina.model.ConversationResponse
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class CreateConversation @Inject constructor(
  private val service: Service
) {
  fun create(f: Conversation.() -> Unit): Single<ConversationResponse> {
      val conversation = Conversation()
      // The lambda runs synchronously here, before the service is called.
      f(conversation)
      return service.createConversation(conversation)

  }
}

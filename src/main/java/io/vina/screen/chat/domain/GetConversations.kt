/*
 * Exposes the conversation repository's stream unchanged, so screen code receives the cached
 * conversation list through one scoped, injectable use case.
 */
package io.vina.screen.chat.domain

import io.reactivex.Flowable
import io.vina.cache.conversations.conversation.CacheConversation
import io.vina.cache.conversations.conversation.CacheConversationRepository
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class GetConversations @Inject constructor(
  private val conversationRepository: CacheConversationRepository
) {
  fun get(): Flowable<List<CacheConversation>> = conversationRepository.get()
}

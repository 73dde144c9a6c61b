/*
 * Narrows each conversation list from GetConversations to those whose participants list has
 * exactly one entry, emitting a fresh filtered list every time the source emits.
 */
package io.vina.screen.chat.inbox.domain

import io.reactivex.Flowable
import io.vina.cache.conversations.conversation.CacheConversation
import io.vina.screen.chat.domain.GetConversations
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetSingleConversations @Inject constructor(
        private val getConversations: GetConversations) {

    fun get(): Flowable<List<CacheConversation>> {
        // An empty source list, or one with no single-participant conversation, yields an empty
        // list rather than skipping the emission.
        return getConversations.get().map { it.filter { it.participants.size == 1 } }
    }
}

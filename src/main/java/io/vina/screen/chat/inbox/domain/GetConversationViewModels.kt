/*
 * Turns each conversation list emitted by GetConversations into a list of ConversationViewModel,
 * one per conversation in the same order, re-emitting whenever the source emits.
 */
package io.vina.screen.chat.inbox.domain

import io.reactivex.Flowable
import io.vina.screen.chat.base.ConversationViewModel
import io.vina.screen.chat.domain.GetConversations
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetConversationViewModels @Inject constructor(
        private val getConversations: GetConversations) {

    fun get(): Flowable<List<ConversationViewModel>> {
        return getConversations.get().map { it.map(::ConversationViewModel) }
    }
}

/*
 * Emits how many cached conversations are unread, recounting on every list emission; conversations
 * with no participants are left out.
 */
package io.vina.screen.chat.domain

import io.reactivex.Flowable
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class GetConversationCount @Inject constructor(
  private val getConversations: GetConversations
) {
  fun get(): Flowable<Int> = getConversations.get()
    .map { it.filter { it.participants.size >= 1 } }
    .map { it.filter { it.unread }.size }
}

/*
 * Declares the controller-scoped Dagger subcomponent built from ChatScreenModule. Each method
 * fills the injected members of one chat controller from that graph.
 */
package io.vina.screen.chat.dagger

import dagger.Subcomponent
import io.vina.screen.chat.ChatController
import io.vina.screen.chat.NoMessagesController
import io.vina.screen.chat.inbox.InboxController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(modules = [ChatScreenModule::class])
@ControllerScope
interface ChatScreenComponent {
  fun inject(inboxController: InboxController)

  fun injectChatController(chatController: ChatController)

  fun injectNoMessagesController(noMessagesController: NoMessagesController)
}

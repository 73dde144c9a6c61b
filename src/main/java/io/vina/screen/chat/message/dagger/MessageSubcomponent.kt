/*
 * Controller-scoped Dagger subcomponent, obtained through
 * MessageActivityComponent.newMessageSubcomponent, that injects the message screen's controllers:
 * message, participants, user controls, composer and content.
 */
package io.vina.screen.chat.message.dagger

import dagger.Subcomponent
import io.vina.screen.chat.message.MessageContentController
import io.vina.screen.chat.message.MessageController
import io.vina.screen.chat.message.MessageParticipantsController
import io.vina.screen.chat.message.MessageUsersControlsController
import io.vina.screen.chat.message.composer.MessageComposerController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface MessageSubcomponent {
    /**
     * Controllers injected through one subcomponent instance share its ControllerScope bindings.
     */
    fun inject(messageController: MessageController)
    fun inject(messageParticipantsController: MessageParticipantsController)
    fun inject(messageUsersControlsController: MessageUsersControlsController)
    fun inject(messageComposerController: MessageComposerController)
    fun inject(messageContentController: MessageContentController)
}

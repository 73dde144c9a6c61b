/*
 * Activity-scoped Dagger subcomponent built from MessageActivityModule; it injects MessageActivity
 * and creates the controller-scoped MessageSubcomponent.
 */
package io.vina.screen.chat.message.dagger

import dagger.Subcomponent
import io.vina.screen.chat.message.MessageActivity
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent(modules = arrayOf(MessageActivityModule::class))
interface MessageActivityComponent {
    fun newMessageSubcomponent(): MessageSubcomponent
    fun inject(messageActivity: MessageActivity)
}

/*
 * Base for chat child controllers that take their Dagger component from the parent ChatController
 * instead of building one, so the children share that parent's component.
 */
package io.vina.screen.chat.base

import android.os.Bundle

import io.vina.activity.ActivityComponent
import io.vina.screen.chat.ChatController
import io.vina.screen.chat.dagger.ChatScreenComponent

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

abstract class BaseChatController<VM : RxDataBindingViewModel>(args: Bundle? = null)
    : InjectableRxViewModelController<VM, ChatScreenComponent>(args) {

    override fun createComponent(activityComponent: ActivityComponent): ChatScreenComponent {
        val chatController: ChatController? = parentController as? ChatController
        // Throws when the parent is not a ChatController, or when that parent's component is null.
        return chatController?.component ?: throw IllegalStateException("Parent Controller is not ChatController")
    }

}

/*
 * Declares a Dagger subcomponent, in controller scope, that injects fields into StackController.
 */
package io.vina.screen.stack.dagger

import dagger.Subcomponent
import io.vina.screen.stack.StackController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface StackScreenComponent {
    fun injectStackController(stackController: StackController)
}

/*
 * Controller-scoped subcomponent, created from the activity component, that injects a
 * DittoController.
 */
package io.vina.screen.stack.ditto.dagger

import dagger.Subcomponent
import io.vina.screen.stack.ditto.DittoController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface DittoScreenSubcomponent {
    fun inject(controller: DittoController)
}

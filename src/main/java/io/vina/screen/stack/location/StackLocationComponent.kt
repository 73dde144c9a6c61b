/*
 * Dagger subcomponent at controller scope that adds the location service module and injects
 * StackLocationController.
 */
package io.vina.screen.stack.location

import dagger.Subcomponent
import io.vina.service.location.LocationServiceModule
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent(modules = [LocationServiceModule::class])
interface StackLocationComponent {
  fun inject(controller: StackLocationController)
}

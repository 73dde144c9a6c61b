/*
 * Dagger subcomponent with controller scope that injects SettingsController using the bindings
 * from LocationServiceModule.
 */
package io.vina.screen.settings

import dagger.Subcomponent
import io.vina.service.location.LocationServiceModule
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(
        modules = arrayOf(
                LocationServiceModule::class
        )
)
@ControllerScope
interface SettingsSubcomponent {
    fun inject(controller: SettingsController)
}

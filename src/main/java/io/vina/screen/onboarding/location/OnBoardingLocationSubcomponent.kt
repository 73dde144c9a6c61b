package io.vina.screen.onboarding.location

import dagger.Subcomponent
import io.vina.service.location.LocationServiceModule
import studio.welvador.lib.dagger.ControllerScope

/**
 * Dagger subcomponent in controller scope that injects OnBoardingLocationController using bindings
 * from LocationServiceModule.
 */
@Subcomponent(modules = [LocationServiceModule::class])
@ControllerScope
interface OnBoardingLocationSubcomponent {
    fun inject(controller: OnBoardingLocationController)
}

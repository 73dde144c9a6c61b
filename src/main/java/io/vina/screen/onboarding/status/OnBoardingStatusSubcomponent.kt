/*
 * Dagger subcomponent in controller scope that injects the status controller's dependencies.
 */
package io.vina.screen.onboarding.status

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface OnBoardingStatusSubcomponent {

    fun inject(onBoardingStatusController: OnBoardingStatusController)

}

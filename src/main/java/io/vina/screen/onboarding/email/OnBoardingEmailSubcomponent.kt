/*
 * Dagger subcomponent that injects OnBoardingEmailController, giving it a ControllerScope
 * presenter.
 */
package io.vina.screen.onboarding.email

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope @Subcomponent
interface OnBoardingEmailSubcomponent {
    fun inject(onBoardingEmailController: OnBoardingEmailController)
}

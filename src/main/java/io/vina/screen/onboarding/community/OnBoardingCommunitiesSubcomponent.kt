/*
 * Dagger subcomponent, scoped to one controller, that fills the community controller's injected
 * fields.
 */
package io.vina.screen.onboarding.community

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface OnBoardingCommunitiesSubcomponent {
    fun inject(c: OnBoardingCommunitiesController)
}

/*
 * Dagger subcomponent, scoped to one controller, that injects CoreQuizController's dependencies.
 */
package io.vina.screen.onboarding.corequiz

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface CoreQuizSubcomponent {
    fun inject(controller: CoreQuizController)
}

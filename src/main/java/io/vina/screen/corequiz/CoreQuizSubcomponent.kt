package io.vina.screen.corequiz

import dagger.Subcomponent

import studio.welvador.lib.dagger.ControllerScope

/**
 * Dagger subcomponent that injects both the core quiz controller and its onboarding counterpart
 * within one controller scope.
 */
@Subcomponent @ControllerScope interface CoreQuizSubcomponent {
    fun inject(controllerCore: CoreQuizController)

    fun inject(controllerCore: io.vina.screen.onboarding.corequiz.CoreQuizController)
}

/*
 * Controller-scoped Dagger subcomponent, reached from the activity component, that injects the
 * plan-edit controller.
 */
package io.vina.screen.plans.edit.dagger

import dagger.Subcomponent

import io.vina.screen.plans.edit.PlanEditController

import studio.welvador.lib.dagger.ControllerScope

@Subcomponent @ControllerScope interface PlanEditControllerComponent {
    fun inject(controller: PlanEditController)
}

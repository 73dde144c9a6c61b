/*
 * Activity-scoped Dagger subcomponent that injects the plan-edit activity and creates the nested
 * controller-scoped subcomponent.
 */
package io.vina.screen.plans.edit.dagger

import dagger.Subcomponent

import io.vina.screen.plans.edit.PlanEditActivity

import studio.welvador.lib.dagger.ActivityScope

@Subcomponent @ActivityScope interface PlanEditActivityComponent {
    fun planEditControllerComponent(): PlanEditControllerComponent
    fun inject(activity: PlanEditActivity)
}

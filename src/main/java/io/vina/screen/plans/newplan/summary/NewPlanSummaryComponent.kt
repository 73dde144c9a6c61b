/*
 * Dagger subcomponent, in controller scope, that injects the plan summary controller.
 */
package io.vina.screen.plans.newplan.summary

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface NewPlanSummaryComponent {
    fun inject(controller: NewPlanSummaryController)
}

/*
 * Controller-scoped child subcomponent that injects NewPlanDateController.
 */
package io.vina.screen.plans.newplan.datetime

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface NewPlanDateComponent {
    fun inject(newPlanDateController: NewPlanDateController)
}

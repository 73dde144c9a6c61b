/*
 * Dagger subcomponent, scoped per controller, that injects NewPlanPeopleController's fields.
 */
package io.vina.screen.plans.newplan.people

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface NewPlanPeopleComponent {

    fun inject(controller: NewPlanPeopleController)
}

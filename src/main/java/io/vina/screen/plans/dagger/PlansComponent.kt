/*
 * Dagger subcomponent, in controller scope, that injects dependencies into the plans screen
 * controller and its tab controller.
 */
package io.vina.screen.plans.dagger

import dagger.Subcomponent
import io.vina.screen.plans.PlansController
import io.vina.screen.plans.pages.PlansTabController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface PlansComponent {
    fun inject(controller: PlansController)
    fun inject(controller: PlansTabController)
}

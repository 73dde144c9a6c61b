/*
 * Dagger subcomponent scoped to a controller that injects AccountController.
 */
package io.vina.screen.account

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface AccountSubcomponent {

    fun inject(controller: AccountController)

}

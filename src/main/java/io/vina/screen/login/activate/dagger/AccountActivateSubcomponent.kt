/*
 * Controller-scoped injector created by the activity component; `inject` fills the controller's
 * fields.
 */
package io.vina.screen.login.activate.dagger

import dagger.Subcomponent

import io.vina.screen.login.activate.AccountActivateController

import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface AccountActivateSubcomponent {
    fun inject(controller: AccountActivateController)
}

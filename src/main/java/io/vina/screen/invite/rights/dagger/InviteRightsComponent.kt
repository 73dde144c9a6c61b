/*
 * Declares a Dagger subcomponent, scoped per controller, that installs InviteRightsModule and
 * injects an InviteRightsController.
 */
package io.vina.screen.invite.rights.dagger

import dagger.Subcomponent
import io.vina.screen.invite.rights.InviteRightsController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(
        modules = [InviteRightsModule::class]
)
@ControllerScope
interface InviteRightsComponent {
    fun injectInviteController(controller: InviteRightsController)
}

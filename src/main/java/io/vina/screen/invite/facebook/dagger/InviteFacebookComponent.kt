/*
 * Declares a controller-scoped Dagger subcomponent, built from InviteFacebookModule, that supplies
 * dependencies to an InviteFacebookController.
 */
package io.vina.screen.invite.facebook.dagger

import dagger.Subcomponent
import io.vina.screen.invite.facebook.InviteFacebookController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent(modules = arrayOf(InviteFacebookModule::class))
interface InviteFacebookComponent {

    /**
     * Fills in the given controller's injected members.
     */
    fun injectInviteController(inviteFacebookController: InviteFacebookController)
}

/*
 * Dagger subcomponent, scoped per controller, that uses InviteListModule to inject dependencies
 * into an InviteListController.
 */
package io.vina.screen.invite.list.dagger

import dagger.Subcomponent
import io.vina.screen.invite.list.InviteListController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(modules = [InviteListModule::class])
@ControllerScope
interface InviteListComponent {

    fun injectInviteController(inviteListController: InviteListController)
}

/*
 * Controller-scoped Dagger subcomponent, built from InviteShareModule, that injects dependencies
 * into an InviteShareController.
 */
package io.vina.screen.invite.share.dagger

import dagger.Subcomponent
import io.vina.screen.invite.share.InviteShareController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent(modules = [(InviteShareModule::class)])
interface InviteShareComponent {

    fun injectInviteController(inviteShareController: InviteShareController)

}

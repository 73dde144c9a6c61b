/*
 * Dagger module that places an already-built InviteRightsController into its subcomponent graph,
 * so dependencies in that scope receive this exact instance.
 */
package io.vina.screen.invite.rights.dagger

import dagger.Module
import dagger.Provides
import io.vina.screen.invite.rights.InviteRightsController
import studio.welvador.lib.dagger.ControllerScope

@Module
class InviteRightsModule(private val inviteRightsController: InviteRightsController) {

    @Provides @ControllerScope fun provideController(): InviteRightsController {
        return inviteRightsController
    }
}

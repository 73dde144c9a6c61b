/*
 * Exposes the controller instance passed to its constructor to the Dagger graph, so other objects
 * in the controller scope can receive it.
 */
package io.vina.screen.invite.facebook.dagger

import dagger.Module
import dagger.Provides
import io.vina.screen.invite.facebook.InviteFacebookController
import studio.welvador.lib.dagger.ControllerScope

@Module
class InviteFacebookModule(
        private val inviteFacebookController: InviteFacebookController) {

    @Provides
    @ControllerScope
    fun provideController(): InviteFacebookController {
        // Returns the instance it was constructed with; Dagger never creates a new one.
        return inviteFacebookController
    }
}

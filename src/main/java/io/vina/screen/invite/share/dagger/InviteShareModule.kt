/*
 * Dagger module that returns the InviteShareController given to its constructor as a
 * controller-scoped binding, so that controller instance can be injected elsewhere in the scope.
 */
package io.vina.screen.invite.share.dagger

import dagger.Module
import dagger.Provides
import io.vina.screen.invite.share.InviteShareController
import studio.welvador.lib.dagger.ControllerScope

@Module
class InviteShareModule(private val inviteShareController: InviteShareController) {

    @Provides
    @ControllerScope
    fun provideController(): InviteShareController {
        return inviteShareController
    }

}

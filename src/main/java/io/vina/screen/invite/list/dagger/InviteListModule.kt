/*
 * Dagger module that hands the InviteListController passed to its constructor to the graph, as one
 * instance per controller scope.
 */
package io.vina.screen.invite.list.dagger

import dagger.Module
import dagger.Provides
import io.vina.screen.invite.list.InviteListController
import studio.welvador.lib.dagger.ControllerScope

@Module
class InviteListModule(private val inviteListController: InviteListController) {

    @Provides
    @ControllerScope
    fun provideController(): InviteListController = inviteListController

}

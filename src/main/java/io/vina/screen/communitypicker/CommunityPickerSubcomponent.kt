/*
 * Dagger subcomponent, controller-scoped, that injects dependencies into
 * CommunityPickerController.
 */
package io.vina.screen.communitypicker

import dagger.Subcomponent
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface CommunityPickerSubcomponent {
    fun inject(controller: CommunityPickerController)
}

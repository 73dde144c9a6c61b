/*
 * Dagger subcomponent at controller scope that injects ProfileController; it declares no modules
 * of its own.
 */
package io.vina.screen.profile.dagger

import dagger.Subcomponent
import io.vina.screen.profile.ProfileController
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
@Subcomponent
interface ProfileControllerComponent {
    fun inject(controller: ProfileController)
}

/*
 * Declares the controller-scoped Dagger subcomponent that injects a NoFacebookController from the
 * bindings in NoFacebookModule.
 */
package io.vina.screen.nofacebook.dagger

import dagger.Subcomponent
import io.vina.screen.nofacebook.NoFacebookController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(modules = [NoFacebookModule::class])
@ControllerScope
interface NoFacebookComponent {

    fun injectController(noFacebookController: NoFacebookController)

}

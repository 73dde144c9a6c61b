/*
 * Declares the controller-scoped Dagger subcomponent that injects a NoFacebookThanksController;
 * the activity component creates it from a NoFacebookThanksModule.
 */
package io.vina.screen.nofacebookthanks.dagger

import dagger.Subcomponent
import io.vina.screen.nofacebookthanks.NoFacebookThanksController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent(modules = [NoFacebookThanksModule::class])
@ControllerScope
interface NoFacebookThanksComponent {

    fun injectController(noFacebookThanksController: NoFacebookThanksController)

}

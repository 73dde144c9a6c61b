/*
 * Supplies the NoFacebookController passed to its constructor as the Conductor Controller binding
 * inside the controller-scoped subcomponent, so dependencies can ask for a plain Controller.
 */
package io.vina.screen.nofacebook.dagger

import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import io.vina.screen.nofacebook.NoFacebookController
import studio.welvador.lib.dagger.ControllerScope

@Module
class NoFacebookModule(private val noFacebookController: NoFacebookController) {

    @Provides
    @ControllerScope
    fun provideController(): Controller = noFacebookController

}
